package app.login2

import kotlinx.coroutines.flow.collectLatest

/**
 * Collector for email changes that refreshes the submit state on each update.
 */
class EmailChangeCollector(private val viewModel: LoginViewModel) {

    /**
     * Suspends while email keeps emitting; collectLatest drops an unfinished refresh when newer
     * input arrives.
     */
    suspend fun collect() {
        viewModel.email.collectLatest {
            viewModel.updateSubmitEnabled()
        }
    }
}
