/*
 * Marks results as viewed in the shared state model and, when a last notification exists, sends it
 * to the command channel as a ViewResultsEvent; without one it only logs an error.
 */
package performing.ecg

import logging.Logger2

class ViewResultsCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke() {
        // Set before the null check, so results count as viewed even when no event is sent.
        viewModel.generalApi.stateModel.resultsViewed = true
        val notification = viewModel.lastNotification
        if (notification == null) {
            Logger2.error("viewResults: notification data is NULL")
        } else {
            viewModel.commandChannel.send(
                PerformingEcgEvent.ViewResultsEvent(
                    notification = notification,
                )
            )
        }
    }
}
