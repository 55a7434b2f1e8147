package app.forgotpassword

import kotlinx.coroutines.flow.collectLatest

class AddEditTextListenersCoroutine(
    private val viewModel: ResetPasswordViewModel
) {
    /**
     * Never returns on its own; it keeps collecting until the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Re-evaluate the form on every change of the entered email
        viewModel.emailState.collectLatest {
            viewModel.updateResetEnabled()
        }
    }
}
