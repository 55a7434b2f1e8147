/*
 * Copies every animated value into the view model's stored progress and its observable
 * progressValue, so later animations start from the value last shown.
 */
package performing.ecg

import android.animation.ValueAnimator

class ProgressAnimatorUpdateListener(
    private val viewModel: PerformingEcgViewModel,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        viewModel.progress = animator.animatedValue as Float
        viewModel.progressValue.value = animator.animatedValue as Float
    }
}
