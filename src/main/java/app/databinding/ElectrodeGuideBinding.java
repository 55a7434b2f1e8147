/*
 * Exposes the views of an electrode guide layout as fields: two labels, six value texts, an icon,
 * a title, a subtitle, a container and the root ConstraintLayout. The constructor only stores
 * them, and the static inflate methods build the layout and return its binding. No slots are
 * reserved for observable state, so nothing on this layout is watched for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class ElectrodeGuideBinding extends ViewDataBinding {
    public final TextView label1; // ll
    public final TextView label2; // ra
    public final TextView value1; // v1
    public final TextView value2; // v2
    public final TextView value3; // v3
    public final TextView value4; // v4
    public final TextView value5; // v5
    public final TextView value6; // v6
    public final AppCompatImageView icon; // img
    public final TextView title; // improve_electrode_sub_title_tv
    public final TextView subtitle; // la
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat container; // tech_instruction_container

    /**
     * Parameters arrive in a different order from the field declarations;
     * ElectrodeGuideBindingImpl passes them in this order from its slot array.
     */
    public ElectrodeGuideBinding(final Object bindingComponent, final View view, final AppCompatImageView icon, final TextView title, final TextView subtitle, final TextView label1, final TextView label2, final LinearLayoutCompat container, final TextView value1, final TextView value2, final TextView value3, final TextView value4, final TextView value5, final TextView value6, final ConstraintLayout rootLayout) {
        // Zero observable slots, so no LiveData or other observable is ever registered for this
        // layout.
        super(bindingComponent, view, 0);

        this.label1 = label1;
        this.label2 = label2;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.rootLayout = rootLayout;
        this.container = container;
    }

    public static final int LAYOUT_ID = 0;

    /** Inflates electrode_ecg_data_view and binds it through the app's mapper. */
    public static ElectrodeGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.electrode_ecg_data_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root to a
     * view hierarchy itself.
     */
    public static ElectrodeGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
