package performing.ecg

import app.device.EcgResult
import com.welremex.calbelio.ui.models.NotificationDto

/**
 * What the recording screen is told through PerformingEcgViewModel.commandChannel: a push for the
 * recording, a belt size the device refused, an upload that failed three times (to retry with the
 * same result), and the screen events of [PerformingEcgEvent].
 */
sealed class CommandEvent {
    class PushArrived(val notification: NotificationDto) : CommandEvent()

    object BeltSizeFailed : CommandEvent()

    class SendFailed(val ecgResult: EcgResult?) : CommandEvent()
}
