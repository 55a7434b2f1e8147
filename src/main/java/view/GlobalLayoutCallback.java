/*
 * One-shot global layout listener for an image view. On its first layout pass it removes itself
 * and logs the view's height, width, y and x through Timber. It then passes the same four values
 * to the onLayout callback.
 */
package view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import timber.log.Timber;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Function4<Integer, Integer, Float, Float, Unit> onLayout;

    public GlobalLayoutCallback(ImageView imageView, Function4<Integer, Integer, Float, Float, Unit> onLayout) {
        view = imageView;
        this.onLayout = onLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering comes first, so later layout passes, including any that the callback
        // triggers, do not call it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StringBuilder message = new StringBuilder("onGlobalLayout: height: ");
        message.append(view.getHeight());
        message.append(", width: ");
        message.append(view.getWidth());
        message.append(", y: ");
        message.append(view.getY());
        message.append(", x: ");
        message.append(view.getX());
        Timber.Forest.d(message.toString());

        // Arguments are passed in the order height, width, y, x. The y and x values come from getY
        // and getX, which include any translation.
        onLayout.invoke(Integer.valueOf(view.getHeight()), Integer.valueOf(view.getWidth()), Float.valueOf(view.getY()), Float.valueOf(view.getX()));
    }
}
