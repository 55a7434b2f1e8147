/*
 * Declares the binding type for a dialog layout with a title text, a progress bar, a value text
 * and min and max labels. It inflates that layout into a concrete binding through the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class ProgressInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView valueText;
    public final TextView minText;
    public final TextView maxText;

    public ProgressInfoBinding(Object component, View root, TextView infoTextView, ProgressBar progressView, TextView valueTextView, TextView minLabelTextView, TextView maxLabelTextView) {
        // No local observable fields; the five views are stored in argument order: title, bar,
        // value, min, max.
        super(component, root, 0);
        this.titleText = infoTextView;
        this.progressBar = progressView;
        this.valueText = valueTextView;
        this.minText = minLabelTextView;
        this.maxText = maxLabelTextView;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    /** Inflates fragment_fw_update_dialog_layout and binds it through the app's mapper. */
    public static ProgressInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_fw_update_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressInfoBinding inflate(LayoutInflater inflater) {
        // Returns the root unattached, leaving the caller to decide where it is shown.
        return inflate(inflater, null, false);
    }
}
