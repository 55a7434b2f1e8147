package app.dorrabex

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Leaves the comparison: the loaded comparison is dropped and the screen shows the current ECG
 * again.
 */
class HideCompareSuspend(
    private val viewModel: DorraBexViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ecgStatus.value = View.GONE
        viewModel.selectedProfileEcg.value = null
        CheckLoginRequiredDataLoader(viewModel).invoke()
    }
}
