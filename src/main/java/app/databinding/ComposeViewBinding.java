/*
 * Declares the binding type for a layout with one ComposeView and inflates that layout into a
 * concrete binding through the default data binding component.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class ComposeViewBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(Object component, View root, ComposeView composeViewLayout) {
        // Passes zero local observable fields and keeps the compose view as given.
        super(component, root, 0);
        this.composeView = composeViewLayout;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    /** Inflates fragment_compose_test and binds it through the app's mapper. */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_compose_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is attached nowhere, so the
        // caller must add it.
        return inflate(inflater, null, false);
    }
}
