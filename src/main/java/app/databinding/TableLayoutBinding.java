/*
 * Binds the table layout, which has no bound expressions. The constructor maps the root (slot 0)
 * and the table (slot 1), clears the root's tag, stores the binding on the root and marks it
 * dirty. executeBindings() only clears that flag, so the binding gives typed access to the two
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class TableLayoutBinding extends TableLayoutBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table, 1);
    }

    public TableLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Two slots: the id table's highest index is 1, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TableLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The table (slot 1) is passed before the root layout (slot 0), matching the base
        // constructor's parameter order.
        super(bindingComponent, root, (android.widget.TableLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It stays set until executeBindings() clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id is rejected with false.
        return false;
    }
}
