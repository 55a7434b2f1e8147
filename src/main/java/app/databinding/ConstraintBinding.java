/*
 * Declares the binding type for a layout whose only kept view is its constraint layout root, and
 * inflates that layout into a concrete binding through the default component.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class ConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object component, View root, ConstraintLayout layout) {
        // No local observable fields are reserved.
        super(component, root, 0);
        this.rootLayout = layout;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    /** Inflates fragment_test_view_layout and binds it through the app's mapper. */
    public static ConstraintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_test_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConstraintBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }
}
