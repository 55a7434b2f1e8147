package ecgunreadable

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "view ECG" button of the "ECG unreadable" screen.
 */
class OnViewEcgAction(
    private val viewModel: ActionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(ActionsEvent.ViewEcg)
    }
}
