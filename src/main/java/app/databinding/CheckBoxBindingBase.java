/*
 * Base binding for a checkbox row made of a checkbox inside a ConstraintLayout. Its static inflate
 * methods build the layout and return the result typed as this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class CheckBoxBindingBase extends ViewDataBinding {
    public static final int sVariableIndex = 0;

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout containerLayout;

    public CheckBoxBindingBase(
        final Object bindingComponent,
        final View root,
        final AppCompatCheckBox checkBox,
        final ConstraintLayout clRootLayout) {
        // 0 observable fields, so this base registers nothing to watch.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.containerLayout = clRootLayout;
    }

    /** Inflates symptom_item and binds it through the app's mapper. */
    public static CheckBoxBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.symptom_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckBoxBindingBase inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout params are not resolved against a
        // parent and the caller must add the returned view itself.
        return inflate(inflater, null, false);
    }
}
