/*
 * Base binding for the profile item layout; it holds the layout's title, subtitle and footer text
 * views and its root ConstraintLayout, and inflates that layout through the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class InfoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public InfoBindingBase(View view, TextView titleText, TextView subtitleText, TextView footerText, ConstraintLayout rootLayout, Object obj) {
        // The 0 reserves no local field slots, so this base observes no values itself.
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /** Inflates profile_item and binds it through the app's mapper. */
    public static InfoBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.profile_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoBindingBase inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // where it is needed.
        return inflate(inflater, null, false);
    }
}
