/*
 * Writes each value of a result animation to both progress and progressValue, so progress holds
 * the last shown point for the next animation.
 */
package performing.ecg

import android.animation.ValueAnimator

class ResultAnimatorUpdateListener(
    private val viewModel: PerformingEcgViewModel,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        viewModel.progress = animator.animatedValue as Float
        viewModel.progressValue.value = animator.animatedValue as Float
    }
}
