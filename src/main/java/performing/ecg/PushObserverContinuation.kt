/*
 * Collects push notifications from the ecgApi push handler and logs each one. A push is passed to
 * handlePushArrived only when its ecgId equals sessionId and the screen is in
 * WaitingForPushNotification or ECGNotReadyPushNotArrived; any other push is logged at debug level
 * and dropped.
 */
package performing.ecg

import logging.Logger2
import com.welremex.calbelio.ui.models.NotificationDto
import model.enums.EcgScreenStep

/**
 * Collects push notifications and passes one for the expected ECG to the view model
 * while the screen is waiting for it.
 */
class PushObserverContinuation(
    private val viewModel: PerformingEcgViewModel
) {
    suspend fun invoke() {
        viewModel.ecgApi.pushHandler.notifications.collect(
            { ecgPushNotificationData: NotificationDto ->
                Logger2.info("Push received for ecgID - " + ecgPushNotificationData.ecgId)

                // && binds tighter than ||, so a push is rejected on an id mismatch or when the
                // state is neither waiting step.
                if (ecgPushNotificationData.ecgId != viewModel.sessionId || viewModel.currentState.value != EcgScreenStep.WaitingForPushNotification && viewModel.currentState.value != EcgScreenStep.ECGNotReadyPushNotArrived) {
                    Logger2.debug("Received Push that does not match Desired ID or Screen State, Received - " + ecgPushNotificationData.ecgId + " and Expecting - " + viewModel.sessionId + ", state - " + viewModel.currentState.value.name)
                } else {
                    viewModel.handlePushArrived(ecgPushNotificationData)
                }
            }
        )
    }
}
