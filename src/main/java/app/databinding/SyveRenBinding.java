/*
 * Holds a RecyclerView and a title TextView along with the SyveRenViewModel they display.
 * SyveRenBindingImpl implements setViewModel and fills the title from the model's selectedId.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.syveren.SyveRenViewModel;

public abstract class SyveRenBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView syveRen;  // ecgs_rv
    public final TextView titleText;

    public SyveRenViewModel viewModel;

    public static final int LAYOUT_ID = 0;

    public SyveRenBinding(final Object bindingComponent, final View view, final androidx.recyclerview.widget.RecyclerView syveRen, final TextView titleText) {
        // One observable slot, used for the selectedId LiveData.
        super(bindingComponent, view, 1);

        this.syveRen = syveRen;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SyveRenViewModel vm);
}
