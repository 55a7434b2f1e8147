package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBindingBase extends ViewDataBinding {
    public static final int sVariableIndex = 0;

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout containerLayout;

    /**
     * The container arrives as clRootLayout and is stored as containerLayout. This base holds no
     * variable fields.
     */
    public CheckBoxBindingBase(
        final Object bindingComponent,
        final View root,
        final AppCompatCheckBox checkBox,
        final ConstraintLayout clRootLayout) {
        super(0, root, bindingComponent);
        this.checkBox = checkBox;
        this.containerLayout = clRootLayout;
    }

}
