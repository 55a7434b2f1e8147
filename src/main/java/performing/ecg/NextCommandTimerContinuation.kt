/*
 * Sets the view model's processing flag, runs the server command process with
 * onFWCCommandReceivedFromServer as its callback, and clears the flag whatever result comes back.
 * A refresh-token failure or an unrecognised result ends the call there. Otherwise a stored
 * notification goes to handlePushArrived, or, if none is stored, onNotificationArrived runs with
 * the command id once 10 seconds have passed since the start.
 */
package performing.ecg

import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.network.ErrorType
import app.network.Result
import util.DateFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the command process, then handles a push that already arrived,
 * or else waits until 10 seconds have passed since the start.
 */
class NextCommandTimerContinuation(
    private val viewModel: PerformingEcgViewModel,
    private val commandId: String
) {
    suspend fun invoke() {
        viewModel.isAppProcessingCommands = true
        // Read before the server call so that the 10-second wait below includes the time the call
        // itself took.
        val currentTimeMillis = DateFormatter.now()

        when (val result = viewModel.commandProcessApi.startCommandProcess(viewModel::onFWCCommandReceivedFromServer)) {
            is Result.Failure<*> -> {
                viewModel.apply {
                    isAppProcessingCommands = false
                    Logger2.info("commandslogs - response for startCommandProcess is Fail isAppProcessingCommands - $isAppProcessingCommands")
                    // Only a refresh-token error stops here; any other failure falls through to
                    // the notification handling, just like a success.
                    if (result.errorType == ErrorType.RefreshTokenError) {
                        viewModel.handleError(result)
                        return
                    }
                }
            }
            is Result.Success<*> -> {
                viewModel.apply {
                    isAppProcessingCommands = false
                    Logger2.info("commandslogs - response for startCommandProcess is Success isAppProcessingCommands - $isAppProcessingCommands")
                }
                Logger2.info("startCommandProcess: Success ${result.dto}")
            }
            else -> {
                viewModel.isAppProcessingCommands = false
                return
            }
        }
        if (viewModel.lastNotification == null) {
            val elapsedMillis = DateFormatter.now() - currentTimeMillis
            // Example: if the call took 3,500 ms the delay is 6,500 ms; at 10,000 ms or more it is
            // 0 and onNotificationArrived runs at once.
            val delayMillis = if (elapsedMillis >= 10000) 0L else 10000L - elapsedMillis
            if (delayMillis <= 0) {
                viewModel.onNotificationArrived(commandId)
            } else {
                // Launched in viewModelScope on the main thread, so checkIfEcgExit runs on the main
                // thread and is cancelled with viewModelScope.
                viewModel.viewModelScope.launch {
                    delay(delayMillis)
                    viewModel.onNotificationArrived(commandId)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.handlePushArrived(viewModel.lastNotification!!)
            }
        }
    }
}
