/*
 * Binds a list dialog layout with a title, a label, a RecyclerView and a cancel text, none of them
 * tied to variables. The constructor maps the views once and passes cancel_tv, ecg_in_list_tv and
 * ecg_rv to RecyclerListBinding. After that, dirtyFlags only records whether a rebind is pending,
 * and executeBindings clears it without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shltelemedicine.smartheartpro.R;

public final class SyveRenBinding2 extends RecyclerListBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // Slot numbers index the mapped array; textView36 in slot 1 is mapped but not passed to
        // the base.
        ids.put(R.id.textView36, 1);
        ids.put(R.id.ecg_in_list_tv, 2);
        ids.put(R.id.ecg_rv, 3);
        ids.put(R.id.cancel_tv, 4);
    }

    public SyveRenBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    // Receives the views mapped once from the layout, indexed as in viewIds
    private SyveRenBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments are the cancel text, the list label and the RecyclerView, taken from slots
        // 4, 2 and 3.
        super(bindingComponent, view,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        // -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }
}
