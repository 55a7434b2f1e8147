/*
 * Drives the ECG progress bar in two phases: a 15-second animator slowly fills progress from its
 * current value to 0.6, and every value from the ECG API's progress flow is then handed to
 * AnimateProgressCoroutine.
 */
package performing.ecg

import android.animation.ValueAnimator
import kotlinx.coroutines.flow.collectLatest

class HandleEcgProgressCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke() {
        val time = 15000L
        val ecgAnimator = ValueAnimator.ofFloat(viewModel.progress, 0.6F).apply {
            duration = time
            addUpdateListener(
                ProgressAnimatorUpdateListener(
                    viewModel = viewModel,
                )
            )
            start()
        }

        // With collectLatest, a new flow value cancels the handler still running for the previous
        // one; the same ecgAnimator is passed so the first handler can cancel it.
        viewModel.ecgApi.progressFlow.collectLatest {
            AnimateProgressCoroutine(
                viewModel = viewModel,
                animator = ecgAnimator,
                target = 0.6F,
            ).invoke(it)
        }
    }
}
