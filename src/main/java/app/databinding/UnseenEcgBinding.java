/*
 * Binds a small layout with a root ConstraintLayout, an image and two TextViews, and hands only
 * the root and the textView90 slot to its base class. No variables are accepted and no fields are
 * observed, so invalidateAll and executeBindings only set and clear a single flag that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class UnseenEcgBinding extends BaseConstraintTextBinding {
    /**
     * Slots 1 to 3 are assigned by id and the root takes slot 0, which gives an array size of 4.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so a pass counts as pending until the first one clears it.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.appCompatImageView6, 1);
        viewIdToIndex.put(R.id.textView90, 2);
        viewIdToIndex.put(R.id.textView91, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only marks the binding as up to date.
            this.pendingFlags = 0;
        }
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
            // Bit value 1 is the only flag used here.
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    public UnseenEcgBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    private UnseenEcgBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the base class's TextView and slot 0 its rootLayout, with the component
        // last, matching BaseConstraintTextBinding's parameter order.
        super(view, (TextView) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
        // Clears the root's binding tag before storing this binding on it under the dataBinding
        // id.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
