/*
 * Binding for a layout with a LinearLayout root and no other exposed views. The constructor
 * collects only the root, clears its tag and registers the binding on it. The dirty flag cycle
 * then does no view work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LinearLayoutBindingImpl extends LinearLayoutBinding  {

    public long dirtyFlags;

    public LinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so only the root at index 0 is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        // The argument order is root then component, the reverse of the other base bindings'
        // constructors.
        super(root, bindingComponent);
        this.dirtyFlags = -1L;
        // Throws ClassCastException if the root view is not a LinearLayout.
        final LinearLayout translatedLayout = (LinearLayout) translatedLayouts[0];
        translatedLayout.setTag(null);
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks full invalidation until executeBindings resets it.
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
                // Nothing is bound, so only the dirty value is cleared.
                this.dirtyFlags = 0;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so it always returns false.
        return false;
    }
}
