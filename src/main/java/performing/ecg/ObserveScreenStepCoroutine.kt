/*
 * Reacts to one screen step: it derives the loading, processing and cancelled flags from the step,
 * notifies the general API, and then forwards the step to the command channel as a
 * ScreenStepCommand. The flags use the enum's ordinal, so reordering EcgScreenStep changes which
 * steps show loading or processing.
 */
package performing.ecg

import logging.Logger2
import model.enums.EcgScreenStep

class ObserveScreenStepCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke(step: EcgScreenStep) {
        Logger2.debug("current screen step is: ${step}")
        Logger2.debug("elitest - current screen step is: ${step}")
        // loading only at the fifth step, processing at the fourth to sixth steps
        viewModel.isLoading.value = step.ordinal == 4

        // For ordinal 4 both flags are true; for ordinals 3 and 5 only isProcessing is.
        viewModel.isProcessing.value =
            step.ordinal in 3..5

        viewModel.isCancelled.value = step.isCancelled
        viewModel.generalApi.onScreenStepChanged()
        // Sent last, so the flags are already updated when the step command is handled.
        viewModel.commandChannel.send(
            PerformingEcgEvent.ScreenStepCommand(
                step,
            )
        )
    }
}
