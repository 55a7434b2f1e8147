/*
 * Exposes a root ConstraintLayout and two TextViews, and offers static factories that inflate a
 * layout through the default binding component and return the result typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class BaseProfileReferenceBinding extends ViewDataBinding {
    public static final int NO_VARIABLE_ID = 0;

    /**
     * The first TextView becomes profileText and the second referenceText; the binding component
     * comes last, and no observed local fields are registered.
     */
    public BaseProfileReferenceBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.profileText = textView;
        this.referenceText = textView2;
    }

    public final ConstraintLayout rootLayout;
    public final TextView profileText;
    public final TextView referenceText;

    /** Inflates share_email_item and binds it through the app's mapper. */
    public static BaseProfileReferenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The library's generic result is returned as this type, so the binding class registered
        // for the layout must extend this class.
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.share_email_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is attached to no parent and the caller
     * must add it to a hierarchy itself.
     */
    public static BaseProfileReferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
