/*
 * Collects the screen-step flow and runs ObserveScreenStepCoroutine for each new step, cancelling
 * any unfinished run for an older step.
 */
package performing.ecg

import kotlinx.coroutines.flow.collectLatest

class ObserveScreenStatesCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke() {
        viewModel.currentState.collectLatest { currentStep ->
            ObserveScreenStepCoroutine(
                viewModel = viewModel,
            ).invoke(currentStep)
        }
    }
}
