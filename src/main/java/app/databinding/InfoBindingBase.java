package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Unlike the sibling bases, obj comes last here. The 0 passed up means no observed values are
     * registered, so nothing is tracked.
     */
    public InfoBindingBase(View view, TextView titleText, TextView subtitleText, TextView footerText, ConstraintLayout rootLayout, Object obj) {
        super(0, view, obj);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
