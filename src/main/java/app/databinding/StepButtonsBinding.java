/*
 * Binding for a row of step buttons that has no binding expressions. It locates the step image,
 * the continue, start and preview buttons and a barrier by id, passes the buttons and image to
 * ActionButtonsBinding, and registers itself on the root view. Its single dirty bit only records
 * whether the first, empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.shltelemedicine.smartheartpro.R;

public final class StepButtonsBinding extends ActionButtonsBinding {

    /**
     * Slots 1 to 5 in the bindings array for the id-mapped views; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.continue_btn, 3);
        sViewsWithIds.put(R.id.start_btn, 4);
        sViewsWithIds.put(R.id.preview_btn, 5);
    }

    public StepButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StepButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 4 hold the continue, preview and start buttons, and slot 1 holds the step
        // image.
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[5], (MaterialButton) bindings[4], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        Barrier barrier = (Barrier) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
