package ecgunreadable

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "perform again" button of the "ECG unreadable" screen.
 */
class ReperformEcgAction(
    private val viewModel: ActionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(ActionsEvent.ReperformEcg)
    }
}
