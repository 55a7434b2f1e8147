/*
 * Picks the get-ready wizard's next UI state: Failure for a Size2.None belt size, or in setup when
 * the first profile is ECG; otherwise Empty.
 */
package app.guidance.getready

import model.enums.Size2

internal class GetReadyWizardContinueCoroutine(private val viewModel: ProfileRepository) {
    suspend operator fun invoke() {
        val userProfile = viewModel.profileApi.stateModel.userProfile
        // A null profile makes this comparison false, so it goes on to the flow checks.
        if (userProfile?.beltSize == Size2.None) {
            // Belt size is not defined
            viewModel.events.emit(UiState.Failure.INSTANCE)
        } else {
            if (viewModel.wizardState.isSetupFlow) {
                if (viewModel.profileApi.isFirstProfileEcg()) {
                    viewModel.events.emit(UiState.Failure.INSTANCE)
                } else {
                    viewModel.events.emit(UiState.Empty.INSTANCE)
                }
            } else {
                viewModel.events.emit(UiState.Empty.INSTANCE)
            }
        }
    }
}
