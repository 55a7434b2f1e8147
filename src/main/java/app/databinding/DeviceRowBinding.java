/*
 * Binds a device row layout that has no bound expressions. The constructor maps four slots: the
 * container (0), the name text (1), the address text (2) and the divider (3). It hands the two
 * text views and the container to the base constructor along with the component. executeBindings()
 * only clears the single dirty flag, so the binding just gives typed access to the row's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class DeviceRowBinding extends TwoLabelBinding  {

    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.mac_address_tv, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public DeviceRowBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Four slots: the id table's highest index is 3, plus slot 0 for the container root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DeviceRowBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base constructor takes the root first and the component last; slot 2
        // (mac_address_tv) is passed before slot 1 (name_tv).
        super(root, (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
        );
        // The cast checks the divider's type, but the divider is kept in no field.
        android.view.View divider = (android.view.View) bindings[3];
        this.mContainer.setTag(null);
        
        // Lets the library retrieve this binding from the row's root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        // No fields are observed, so no change is ever consumed.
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
        // Declares no variables, so every id returns false.
        return false;
    }
}
