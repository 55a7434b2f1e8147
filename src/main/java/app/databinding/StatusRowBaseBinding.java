/*
 * Holds the views of a status row, a container layout with title, value and subtitle text views,
 * for a binding subclass that passes them in. The 0 given to ViewDataBinding means no observable
 * fields are tracked, and no view model is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class StatusRowBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayoutCompat containerLayout;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public StatusRowBaseBinding(final Object component, final View root,final LinearLayoutCompat containerLayout, final TextView titleView, final TextView valueView, final TextView subtitleView) {
        super(
            component, root, 0);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }
}
