/*
 * Holds typed references to a layout's root ConstraintLayout and one TextView, which a concrete
 * binding resolves from its view map and hands to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintTextBinding extends ViewDataBinding {
    public static final int NO_VARIABLE_ID = 0;

    /**
     * Takes the binding component last and passes 0 as the count of observed local fields, so no
     * observable changes are tracked.
     */
    public BaseConstraintTextBinding(View view, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.textView = textView;
    }

    public final ConstraintLayout rootLayout;
    public final TextView textView;
}
