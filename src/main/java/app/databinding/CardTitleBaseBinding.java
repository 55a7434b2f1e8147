/*
 * Holds the close-button and title text views of a card title layout for a binding subclass that
 * passes them in; the 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView closeButton;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardTitleBaseBinding(final Object component, final View root,final TextView closeButton, final TextView titleView) {
        super(
            component, root, 0);
        this.closeButton = closeButton;
        this.titleView = titleView;
    }
}
