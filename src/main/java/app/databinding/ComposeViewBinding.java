package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single ComposeView. Subclasses supply it from their slot map.
 */
public abstract class ComposeViewBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(Object component, View root, ComposeView composeViewLayout) {
        super(0, root, component);
        this.composeView = composeViewLayout;
    }

    public static final int layoutId;

    static {
        // Always 0. Nothing here assigns another value.
        layoutId = 0;
    }

}
