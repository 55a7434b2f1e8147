/*
 * Saves the selected belt size to the stored user profile and then chooses which electrode screen
 * the wizard shows next. Loading is shown before the patch and hidden before any result is
 * handled, including the early return when there is no profile. On success the next screen depends
 * on the setup flow flag, the first-profile ECG check and three guidance conditions; a failure
 * goes to handleError.
 */
package app.guidance.beltsize

import logging.Logger2
import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto

internal class OnWizardContinueCoroutine(private val viewModel: SizeViewModel) {

    suspend operator fun invoke() {
        viewModel.showLoading()

        // Only the profile id, the belt size's enum name and the request context are set. The
        // value is null when the state model holds no profile.
        val userProfileToUpdate =
            viewModel.profileApi.stateModel.userProfile?.let {
                UserProfileDto(profileId = it.profileId, beltSize = viewModel.selectedBeltSize.name, requestContext = viewModel.profileApi.stateModel.userProfile?.requestContextStr)
            }
        if (userProfileToUpdate == null) {
            Logger2.debug("onWizardContinueEvent: getProfileFromStore is NULL")
            viewModel.hideLoading()
            return
        }

        val patchResponse = viewModel.profileApi.patchProfile(userProfileToUpdate, false)
        viewModel.hideLoading()
        when (patchResponse) {
            is Result.Success -> {
                val hearingIsValid = viewModel.generalApi.isPatientFlagged()
                val hearingIsUpdatable = viewModel.generalApi.isReadyForCheck()
                val hearingNotPassed2ndTime = !viewModel.generalApi.guidanceState.fullInstructionViewed
                // All three conditions must hold. For example, once
                // guidanceState.fullInstructionViewed is true, canDoHearing is false and every
                // branch below emits Electrode.
                val canDoHearing = hearingIsValid && hearingIsUpdatable && hearingNotPassed2ndTime
                if (viewModel.wizardState.isSetupFlow) {
                    if (canDoHearing) {
                        viewModel.events.emit(SizeUiState.PositionElectrode)
                    } else {
                        viewModel.events.emit(SizeUiState.Electrode)
                    }
                } else {
                    // Outside setup, a first-profile ECG forces Electrode whatever canDoHearing
                    // is; otherwise the choice matches the setup branch.
                    if (viewModel.profileApi.isFirstProfileEcg()) {
                        viewModel.events.emit(SizeUiState.Electrode)
                    } else {
                        if (canDoHearing) {
                            viewModel.events.emit(SizeUiState.PositionElectrode)
                        } else {
                            viewModel.events.emit(SizeUiState.Electrode)
                        }
                    }
                }
            }
            is Result.Failure -> {
                viewModel.handleError(patchResponse)
            }
        }
    }
}
