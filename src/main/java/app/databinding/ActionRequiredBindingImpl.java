/*
 * Concrete binding for the action layout. The constructor collects views into an array by binding
 * tag and by id, hands two of them to the superclass and registers itself on the root. It has no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty value and never touch a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionRequiredBindingImpl extends ActionRequiredBinding  {

    /**
     * Sends layout ids to array slots for mapBindings; for example the container id lands in slot
     * 2, which the constructor reads.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.textView42, 1);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.action_required_container, 2);
    }

    public ActionRequiredBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root, and the rest come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActionRequiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        // Slot 2 becomes the container and slot 0 the root layout; a cast throws
        // ClassCastException if the layout's view types differ.
        super(bindingComponent, root, (LinearLayoutCompat) translatedLayouts[2], (ConstraintLayout) translatedLayouts[0]);
        this.dirtyFlags = -1L;
        // Clears the tag the layout used to locate the root view.
        this.rootLayout.setTag(null);
            // Stores this binding on the root under the dataBinding key, so the library can look
            // the binding up again from the view.
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the -1 set in the constructor;
                // requestRebind runs after the lock is released.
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
                // With nothing to bind, executing only marks the binding clean, so
                // hasPendingBindings returns false until the next invalidateAll.
                this.dirtyFlags = 0;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
