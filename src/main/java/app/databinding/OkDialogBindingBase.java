/*
 * Abstract base holding the dialog's root container and its OK TextView; the constructor takes the
 * binding component last and passes zero observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OkDialogBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ConstraintLayout container;

    public final TextView okButton;

    public OkDialogBindingBase(View view, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.container = constraintLayout;
        this.okButton = textView;
    }
}
