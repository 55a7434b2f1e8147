/*
 * Binds a layout whose constraint layout root holds a single ComposeView. There are no variables
 * or observables, so invalidateAll only marks the binding dirty and executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ComposeLayoutBinding extends ComposeViewBinding {
    /**
     * -1 makes the binding pending from creation; the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    public ComposeLayoutBinding(DataBindingComponent component, View root) {
        // Two slots: the root at 0 and the compose view at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
    }

    private ComposeLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is used only to drop its mapping tag and is not kept in a field; the binding is
        // then stored on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.compose_view, 1);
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
        // Schedules a pass, so executeBindings runs and clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
