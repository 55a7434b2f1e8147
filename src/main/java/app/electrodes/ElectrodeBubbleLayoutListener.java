/*
 * Positions the arrows of five electrode bubbles once the bottom layout has been measured, scaling
 * each arrow offset by the container's height. The listener unregisters itself on its first
 * callback, then reads the fragment's compactLayout flag to choose one of two sets of fractions.
 * Any exception along the way is printed and dropped.
 */
package app.electrodes;

import android.view.ViewTreeObserver;

import com.welremex.calbelio.ui.electrodes.ElectrodesFragment;

public final class ElectrodeBubbleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ElectrodesFragment fragment;

    public ElectrodeBubbleLayoutListener(ElectrodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            // Unregistering before anything else makes the callback one-shot, even when a later
            // step throws.
            this.fragment.getBinding().bottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fragment.getBinding().bottomLayout.getWidth();
            int height = this.fragment.getBinding().bottomLayout.getHeight();
            // arrow offsets are fractions of the container height
            if ((Boolean) this.fragment.getViewModel().compactLayout.getValue()) {
                // Compact set: with a height of 1000 px the left arrow sits at 50 px and the
                // middle arrow at 90 px.
                this.fragment.getBinding().bubbleLeft.setArrowPosition(height * 0.05f);
                this.fragment.getBinding().bubbleMiddle.setArrowPosition(0.09f * height);
                this.fragment.getBinding().bubbleRight.setArrowPosition(height * 0.09f);
                this.fragment.getBinding().bubbleBottom.setArrowPosition(height * 0.03f);
                this.fragment.getBinding().bubbleTop.setArrowPosition(height * 0.09f);
                return;
            }
            this.fragment.getBinding().bubbleLeft.setArrowPosition(height * 0.06f);
            this.fragment.getBinding().bubbleMiddle.setArrowPosition(height * 0.15f);
            this.fragment.getBinding().bubbleRight.setArrowPosition(height * 0.125f);
            this.fragment.getBinding().bubbleBottom.setArrowPosition(height * 0.03f);
            this.fragment.getBinding().bubbleTop.setArrowPosition(height * 0.11f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
