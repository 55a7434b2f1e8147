/*
 * Re-runs the view model's form validation for every value its name flow emits.
 */
package app.customerservice

import kotlinx.coroutines.flow.collectLatest

class QuestionFlowCollector(
    private val viewModel: LoginViewModel,
) {
    suspend fun collect() = viewModel.name.collectLatest { LoginViewModel.validateForm(viewModel) }
}
