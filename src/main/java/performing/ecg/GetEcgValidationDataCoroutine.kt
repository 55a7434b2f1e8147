/*
 * Asks the server, in the app's language, whether the profile's ECG is unreadable. A failed
 * request or empty response sets ECGNotReadyPushNotArrived, and a readable ECG sets ECGReady.
 */
package performing.ecg

import com.welremex.calbelio.ui.models.GlobalFunctions

import logging.Logger2
import app.network.Result
import model.enums.EcgScreenStep

internal suspend fun PerformingEcgViewModel.getEcgValidationData(profileId: String) {
    val language = GlobalFunctions.INSTANCE.appSupportedLanguage.code
    when(val e = ecgApi.api.getECGDataValidationRequest(profileId, language)) {
        is Result.Failure -> {
            Logger2.error("getEcgValidationData: Fail" +
                    " type: ${e.errorType}, reason: ${e.errorType.message}, Can't Check if ECG is Unreadable")
                setState(EcgScreenStep.ECGNotReadyPushNotArrived)
        }
        is Result.Success -> e.dto.response?.also { dto -> if (dto.isUnreadable) {
            // An unreadable ECG hands the stored notification to the command process, so
            // lastNotification must be set before this runs.
            commandChannel.send(CommandEvent.PushArrived(lastNotification!!))
        } else { setState(EcgScreenStep.ECGReady) }
        } ?: run { setState(EcgScreenStep.ECGNotReadyPushNotArrived) }
    }
}
