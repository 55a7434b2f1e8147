/*
 * Queues a firmware-update step on the view model's command channel as an FwcCommandEvent,
 * suspending while the channel cannot accept it.
 */
package performing.ecg

import app.facade.CommandProcessFacade

class FwcCommandCoroutine(
    private val viewModel: PerformingEcgViewModel,
    private val command: CommandProcessFacade.FwUpdateStep,
) {
    suspend operator fun invoke() {
        viewModel.commandChannel.send(
            PerformingEcgEvent.FwcCommandEvent(
                com = command,
            )
        )
    }
}
