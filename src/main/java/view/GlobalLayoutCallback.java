package view;

import android.support.v4.media.a_2;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.scope.r_2;

import kotlin.Unit;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final r_2<Integer, Integer, Float, Float, Unit> onLayout;

    public GlobalLayoutCallback(ImageView imageView, r_2 onLayout) {
        view = imageView;
        this.onLayout = onLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // Global layout fires on every pass, so the listener is removed first to react only to the
        // first one.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StringBuilder message = a_2.e("onGlobalLayout: height: ");
        message.append(view.getHeight());
        message.append(", width: ");
        message.append(view.getWidth());
        message.append(", y: ");
        message.append(view.getY());
        message.append(", x: ");
        message.append(view.getX());
        bf.a_2.a.a(message.toString());

        // The arguments go in height, width, y, x order, the same order as the log message.
        onLayout.G(Integer.valueOf(view.getHeight()), Integer.valueOf(view.getWidth()), Float.valueOf(view.getY()), Float.valueOf(view.getX()));
    }
}
