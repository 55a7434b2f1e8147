/*
 * Exposes a vitals panel: a heading, five NumberWithUnits metric views, a footer and their
 * ConstraintLayout. No observable slots or view model exist, so the binding sets no content
 * itself; holders reach the views through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.welremex.calbelio.ui.customviews.NumberWithUnits;

public abstract class VitalsBinding extends ViewDataBinding {
    public final TextView heading;
    public final NumberWithUnits metric1;
    public final NumberWithUnits metric2;
    public final NumberWithUnits metric3;
    public final NumberWithUnits metric4;
    public final NumberWithUnits metric5;
    public final TextView footer;
    public final ConstraintLayout container;

    public static final int LAYOUT_ID = 0;

    public VitalsBinding(final Object bindingComponent, final View view, final TextView heading, final NumberWithUnits metric1, final NumberWithUnits metric2, final NumberWithUnits metric3, final NumberWithUnits metric4, final NumberWithUnits metric5, final TextView footer, final ConstraintLayout container) {
        // Zero slots, so this binding observes no LiveData or StateFlow.
        super(bindingComponent, view, 0);

        this.heading = heading;
        this.metric1 = metric1;
        this.metric2 = metric2;
        this.metric3 = metric3;
        this.metric4 = metric4;
        this.metric5 = metric5;
        this.footer = footer;
        this.container = container;
    }

    /** Inflates measurements_ecg_data_view and binds it through the app's mapper. */
    public static VitalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.measurements_ecg_data_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Convenience form with no parent and no attaching; the caller adds the root view itself.
     */
    public static VitalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
