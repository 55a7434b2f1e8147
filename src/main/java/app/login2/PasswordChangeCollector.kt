package app.login2

import kotlinx.coroutines.flow.collectLatest

/**
 * Collector for password changes that refreshes the submit state on each update.
 */
class PasswordChangeCollector(private val viewModel: LoginViewModel) {

    /**
     * Mirrors the email collector, so submit state always reflects the latest field change.
     */
    suspend fun collect() {
        viewModel.password.collectLatest {
            viewModel.updateSubmitEnabled()
        }
    }
}
