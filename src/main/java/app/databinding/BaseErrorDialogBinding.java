/*
 * Exposes the views of an error dialog, five TextViews and the enclosing ConstraintLayout, as
 * final fields filled once by a concrete binding's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseErrorDialogBinding extends ViewDataBinding {
    public static final int NO_VARIABLE_ID = 0;

    /**
     * Parameter order is body, cancel, custom error code, layout, ok, title, not the field order,
     * so a subclass must pass its mapped views exactly in this sequence.
     */
    public BaseErrorDialogBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.bodyText = textView;
        this.cancelButton = textView2;
        this.customErrorCodeText = textView3;
        this.dialogLayout = constraintLayout;
        this.okButton = textView4;
        this.titleText = textView5;
    }

    public final TextView bodyText;

    public final TextView cancelButton;

    public final TextView customErrorCodeText;

    public final ConstraintLayout dialogLayout;

    public final TextView okButton;

    public final TextView titleText;
}
