/*
 * Binds an item layout made of a constraint layout root, a check box and a divider. It holds no
 * variables and binds no values, so each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class CheckBoxItemBinding extends CheckBoxBindingBase {
    /**
     * Starts at -1 with every bit set, so the binding counts as pending from creation; the
     * constructor narrows it to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    public CheckBoxItemBinding(DataBindingComponent component, View root) {
        // Three slots: the root at 0, then the check box at 1 and the divider at 2 from viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private CheckBoxItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0]);
        // Views are found by tag while mapping. Clearing the root's tag and storing this binding
        // under R.id.dataBinding lets the binding be looked up from the root later.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.checkBox, 1);
        viewIdMap.put(R.id.divider, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg, int changeType) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;

        synchronized (this) {
            if (dirtyFlags != 0) {
                pending = true;
            }
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }
}
