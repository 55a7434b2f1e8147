package app.dorrabex

import android.view.View

/**
 * Shows the login-required view and emits the Loading event.
 */
class CheckLoginRequiredEmitter(private val viewModel: DorraBexViewModel) {
    /**
     * Visibility is set before the emit, because emit can suspend until collectors receive it.
     */
    suspend operator fun invoke() {
        viewModel.loginRequiredState.value = View.VISIBLE
        viewModel.eventChannel.emit(DorraBexUiState.Loading)
    }
}
