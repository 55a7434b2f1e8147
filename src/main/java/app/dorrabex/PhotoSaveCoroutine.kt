package app.dorrabex

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A tap on the full-screen result: the screen gets the leads of the ECG shown again, as they are
 * now in the view model.
 */
class PhotoSaveCoroutine(
    private val viewModel: DorraBexViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(DorraBexUiState.ShowFullScreen(viewModel.leads))
    }
}
