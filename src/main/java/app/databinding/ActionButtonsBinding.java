/*
 * Holds typed references to a layout's three material buttons and its icon so callers reach them
 * without view lookups; a concrete subclass passes the inflated views into this constructor and
 * supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ImageView iconView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    static {
        DEFAULT_INDEX =  0;
    }

    public ActionButtonsBinding(Object bindingComponent, View root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ImageView iconView) {
        // Zero local field ids: nothing in this binding is observed, so no observable can mark it
        // dirty.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconView = iconView;
    }
}
