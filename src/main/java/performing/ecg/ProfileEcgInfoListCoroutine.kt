/*
 * Checks whether a just-recorded ECG, identified by ecgId, appears in the server's list for the
 * given user profile, and moves the screen on from there. A failed request or an ECG missing from
 * the list both lead to ECGNotReadyPushNotArrived. When it is found, the screen goes straight to
 * ECGReady if skipEcgValidation is set, and otherwise validation data is fetched in a separate
 * coroutine.
 */
package performing.ecg

import app.network.Result
import logging.Logger2
import com.welremex.calbelio.ui.models.UserProfileModel
import model.enums.EcgScreenStep
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ProfileEcgInfoListCoroutine(
    private val viewModel: PerformingEcgViewModel,
    private val userProfile: UserProfileModel,
    private val ecgId: String,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.ecgApi.getProfileMinimizedEcgDataList(userProfile)) {
            is Result.Failure -> {
                Logger2.error("getProfileECGsInfoList: Fail, ecg for ecgId - $ecgId NOT Found! because request failed")
                viewModel.setState(EcgScreenStep.ECGNotReadyPushNotArrived)
            }
            is Result.Success -> {
                Logger2.debug("getProfileECGsInfoList: Success")
                val profileSyveRenModel = result.dto
                // Uses the first entry whose ecgId matches exactly; further matches are ignored.
                val ecgInDb = profileSyveRenModel.profileSyveRenSortedModel.find { ecgInList -> ecgInList.ecgId == ecgId }
                if (ecgInDb == null) {
                    Logger2.error("getProfileECGsInfoList: Success, but ecg for ecgId - $ecgId NOT Found! in the list from server")
                    viewModel.setState(EcgScreenStep.ECGNotReadyPushNotArrived)
                } else {
                    // With the flag set, the ECG counts as ready as soon as it appears in the
                    // list, without any validation request.
                    if (viewModel.skipEcgValidation) {
                        viewModel.setState(EcgScreenStep.ECGReady)
                    } else {
                        // The validation runs in viewModelScope, not in this caller's coroutine,
                        // so this call returns before it finishes and cancelling the caller does
                        // not stop it.
                        viewModel.viewModelScope.launch {
                            viewModel.getEcgValidationData(
                                ecgId,
                            )
                        }
                    }
                }
            }
        }
    }
}
