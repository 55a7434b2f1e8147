/*
 * Declares the views of a layout that holds two text fields inside a ConstraintLayout, and offers
 * inflate helpers that return this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class DateTextBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextView dateText;
    public final TextView emailText;
    public final ConstraintLayout rootLayout;

    /**
     * Argument order differs from field order: the first TextView becomes emailText and the second
     * becomes dateText.
     */
    public DateTextBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.emailText = textView;
        this.dateText = textView2;
        this.rootLayout = constraintLayout;
    }

    /** Inflates simple_ecg_data_view and binds it through the app's mapper. */
    public static DateTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.simple_ecg_data_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DateTextBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the inflated view is left unattached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }
}
