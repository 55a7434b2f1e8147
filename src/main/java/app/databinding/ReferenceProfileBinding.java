/*
 * Binds a layout with a root ConstraintLayout and three TextViews, which the constructor maps by
 * id into a five-slot array and passes to its base class. There are no variables and no observed
 * fields, so executeBindings only clears the flag, and hasPendingBindings reports whether an
 * invalidation has happened since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ReferenceProfileBinding extends InfoBindingBase {
    /**
     * Assigns slots 1 to 4 by view id; slot 0 is the root, so mapBindings is given a size of 5.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.unseen_ecg_view, 1);
        viewIdToIndex.put(R.id.profile_tv, 2);
        viewIdToIndex.put(R.id.reference_tv, 3);
        viewIdToIndex.put(R.id.appCompatImageView3, 4);
    }

    public ReferenceProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    private ReferenceProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 3 go first, then slot 1, the root and finally the binding component; this
        // order must match the parameters of InfoBindingBase.
        super(view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
        // rootLayout holds slot 0, so this clears the root's binding tag before the dataBinding
        // tag replaces it.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag; the pass that requestRebind schedules just resets it
            // to 0.
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
