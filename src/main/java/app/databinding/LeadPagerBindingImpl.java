/*
 * Binds the lead pager layout: three id views are collected into slots 1 to 3, and only the root
 * ConstraintLayout is passed on to ConstraintLayoutBinding. With no variables or observables,
 * invalidateAll sets the dirty value and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LeadPagerBindingImpl extends ConstraintLayoutBinding  {

    /**
     * The mapped views are found by mapBindings but not kept as fields, so code that needs them
     * has to look them up on the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.view_pager_regular_lead_img, 1);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.view_pager_rhythm_container, 2);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.view_pager_rhythm_img, 3);
    }

    public LeadPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LeadPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        super(bindingComponent, root, (ConstraintLayout) translatedLayouts[0]);
        this.dirtyFlags = -1L;
        // Clears the root's layout tag once it has been collected.
        this.rootLayout.setTag(null);
            // Registers the binding on the root under the dataBinding key.
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks full invalidation; hasPendingBindings reports true until executeBindings
                // clears it.
                dirtyFlags = 1;

        }requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                // With nothing to bind, executing only resets the dirty value to zero.
                this.dirtyFlags = 0;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so it always returns false.
        return false;
    }
}
