/*
 * Base dialog fragment that gives its window a transparent background and makes it non-cancelable.
 * It sizes the window to a fraction of screen width, centred, with height wrapping content. Sizing
 * runs on every resume and every configuration change. Subclasses choose the fraction through
 * shouldUseDeviceWidth and getWidthRatio.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;
import utils.Context_utilsKt;

public class ResizableDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * Used only when a subclass returns true from shouldUseDeviceWidth and the screen is large.
     */
    public float widthRatio = 0.40f;
    public boolean shouldUseDeviceWidth() {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyWindowSize();
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean cancelable = false;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both the fragment and its dialog are made non-cancelable, so back presses and outside
        // taps do not dismiss it.
        setCancelable(cancelable);
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setCancelable(cancelable);
        }
    }

    public final void applyWindowSize() {
        // Display size
        Point screenSize = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);

        // With the default 0.9, a 1080-pixel-wide screen gives a 972-pixel dialog. On a large
        // screen with device width on and a ratio of 0.75, it gives 810 pixels.
        float ratio = 0.9f;
        if (shouldUseDeviceWidth()) {
            var context = getContext();
            // A null context counts as not large, so the 0.9 default stays.
            if (!(context != null ? Context_utilsKt.isLargeScreen(context) : false)) {
                ratio = 0.9f;
            } else {
                ratio = getWidthRatio();
            }
        }
        // The cast truncates toward zero.
        int width = (int)(screenSize.x * ratio);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        applyWindowSize();
    }
}
