package app.ui.paging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An entry of the information menu was tapped: sends LoadingState (the screen opens About).
 */
class SelectFirstOptionTask(
    private val viewModel: PagedListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagingFlow.emit(PagingUiState.LoadingState.instance)
    }
}
