package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a progress row. The values are set by callers, since there are no bindings
 * here.
 */
public abstract class ProgressInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView valueText;
    public final TextView minText;
    public final TextView maxText;

    /**
     * Parameters map in order. For example, infoTextView becomes titleText and the label views
     * become minText and maxText.
     */
    public ProgressInfoBinding(Object component, View root, TextView infoTextView, ProgressBar progressView, TextView valueTextView, TextView minLabelTextView, TextView maxLabelTextView) {
        super(0, root, component);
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

}
