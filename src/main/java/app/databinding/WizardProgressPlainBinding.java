/*
 * Binds the same wizard layout views as the variant with bindVariables, exposing only the
 * BottomWizardProgress from slot 3 of a four-slot array. With no variables or observed fields,
 * executeBindings only clears the flag that invalidateAll sets, and hasPendingBindings reports
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

public final class WizardProgressPlainBinding extends BaseWizardProgressPlainBinding {
    /**
     * Slots 1 to 3 come from the wrapper, instruction and progress ids; the root fills slot 0.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set until the first binding pass clears it.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.max_width_wrapper_for_large_screens, 1);
        viewIdToIndex.put(R.id.instruction, 2);
        viewIdToIndex.put(R.id.bottom_wizard_progress, 3);
    }

    public WizardProgressPlainBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    private WizardProgressPlainBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is cast to BottomWizardProgress and passed up; the root in slot 0 must be a
        // ConstraintLayout.
        super(bindingComponent, view, (BottomWizardProgress) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so the library can find it for
        // this view.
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
            // Bit value 1 is the only flag; the scheduled pass resets it to 0 without touching any
            // view.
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
