package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileReferenceBinding extends ViewDataBinding {
    public static final int NO_VARIABLE_ID = 0;

    /**
     * The two TextViews are positional: profile text comes before reference text, and a swap still
     * compiles.
     */
    public BaseProfileReferenceBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.profileText = textView;
        this.referenceText = textView2;
    }

    public final ConstraintLayout rootLayout;
    public final TextView profileText;
    public final TextView referenceText;
}
