/*
 * Re-runs the view model's form validation for every value its email flow emits.
 */
package app.customerservice

import kotlinx.coroutines.flow.collectLatest

class EmailFlowCollector(
    private val viewModel: LoginViewModel,
) {
    suspend fun collect() = viewModel.email.collectLatest { LoginViewModel.validateForm(viewModel) }
}
