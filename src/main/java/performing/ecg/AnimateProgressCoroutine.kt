/*
 * Animates the shared progress value from its current level down toward a target scaled by each
 * reported state. The hand-off from the long-running animator to short 400 ms animations happens
 * only once, guarded by isRetryPending; isFirstRun makes the first call after it is cleared a
 * no-op.
 */
package performing.ecg

import android.animation.ValueAnimator

class AnimateProgressCoroutine(
    private val viewModel: PerformingEcgViewModel,
    private val animator: ValueAnimator,
    private val target: Float,
) {
    suspend operator fun invoke(state: Float) {
        if (viewModel.isFirstRun) {
            // On the first animating call only, the long-running animator is cancelled and
            // progress jumps to the target, so the short animation starts from the target and not
            // from a mid-run value.
            if (!viewModel.isRetryPending) {
                viewModel.isRetryPending = true
                animator.cancel()
                viewModel.progress = target
            }
            // The end value is target times (1 - state); for target 0.6 and state 0.25 it is 0.6 -
            // 0.15 = 0.45.
            ValueAnimator.ofFloat(
                viewModel.progress,
                target - state * target
            ).apply {
                duration = 400L
                addUpdateListener(
                    ResultAnimatorUpdateListener(
                        viewModel = viewModel,
                    )
                )
                start()
            }
        }
        // Set after the check, so a call made while isFirstRun is false starts no animation and
        // only arms the later calls.
        viewModel.isFirstRun = true
    }
}
