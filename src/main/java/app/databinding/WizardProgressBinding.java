/*
 * Binds a wizard screen layout whose only field exposed to code is the BottomWizardProgress, taken
 * from slot 3 of a four-slot view array. The layout has no variables or observed fields, so
 * bindVariables and executeBindings do no view work, and the flag only shows whether an
 * invalidation is waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

public final class WizardProgressBinding extends BaseWizardProgressBinding {
    /**
     * The wrapper, instruction and progress views take slots 1 to 3 by id; slot 0 is the root, so
     * the array size is 4.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass clears it.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.max_width_wrapper_for_large_screens, 1);
        viewIdToIndex.put(R.id.instruction, 2);
        viewIdToIndex.put(R.id.bottom_wizard_progress, 3);
    }

    public WizardProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    private WizardProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slot 3 is cast and passed up; the root in slot 0 must be a ConstraintLayout for the
        // next cast.
        super(bindingComponent, view, (BottomWizardProgress) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, where the library finds it for
        // an already bound view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void bindVariables() {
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
            // Bit value 2 is set; since executeBindings ignores the bits, the value only keeps
            // hasPendingBindings true until the scheduled pass.
            this.pendingFlags = 2;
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
