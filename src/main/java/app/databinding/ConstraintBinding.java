package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root ConstraintLayout.
 */
public abstract class ConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object component, View root, ConstraintLayout layout) {
        super(0, root, component);
        this.rootLayout = layout;
    }

    public static final int layoutId;

    static {
        // Always 0. Nothing here assigns another value.
        layoutId = 0;
    }

}
