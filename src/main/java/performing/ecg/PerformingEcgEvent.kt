package performing.ecg

import app.facade.CommandProcessFacade
import com.welremex.calbelio.ui.models.NotificationDto
import model.enums.EcgScreenStep

/**
 * Screen events of the recording: a firmware update step from the server's command, a new
 * screen step, and the request to show the results of the recording's push.
 */
sealed class PerformingEcgEvent : CommandEvent() {
    class FwcCommandEvent(val com: CommandProcessFacade.FwUpdateStep) : PerformingEcgEvent()

    class ScreenStepCommand(val step: EcgScreenStep) : PerformingEcgEvent()

    class ViewResultsEvent(val notification: NotificationDto) : PerformingEcgEvent()
}
