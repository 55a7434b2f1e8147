/*
 * Holds the button and the constraint layout of an inflated layout for a concrete binding
 * subclass, which must implement invalidateData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;

    public abstract void invalidateData();

    public ActionButtonBinding(Object component, View root, Button button, ConstraintLayout layout) {
        // Reserves no local observable fields, so this binding tracks no observables of its own.
        super(component, root, 0);
        this.actionButton = button;
        this.rootLayout = layout;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }

}
