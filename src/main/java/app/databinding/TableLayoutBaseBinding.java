/*
 * Holds a table layout and its root layout for a binding subclass, and gives callers static
 * inflate methods that return this base type. The one-argument inflate passes a null parent and
 * attachToRoot false, so the caller must add the returned root view to a hierarchy itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class TableLayoutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TableLayout tableLayout;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public TableLayoutBaseBinding(final Object component, final View root,final TableLayout tableLayout, final ConstraintLayout rootLayout) {
        super(
            component, root, 0);
        this.tableLayout = tableLayout;
        this.rootLayout = rootLayout;
    }

    /** Inflates findings_ecg_data_view and binds it through the app's mapper. */
    public static TableLayoutBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component passed is whatever DataBindingUtil currently holds as its default, which
        // may be null.
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.findings_ecg_data_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TableLayoutBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
