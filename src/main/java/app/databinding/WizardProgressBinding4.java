/*
 * Binds a wizard step layout with a width wrapper, an instruction view and a BottomWizardProgress,
 * none of them tied to variables. Only the progress view is passed to WizardProgressOnlyBinding;
 * the other two ids are mapped but not kept. After construction, dirtyFlags just records a pending
 * rebind, which executeBindings clears without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

public final class WizardProgressBinding4 extends WizardProgressOnlyBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.max_width_wrapper_for_large_screens, 1);
        ids.put(R.id.instruction, 2);
        ids.put(R.id.bottom_wizard_progress, 3);
    }

    public WizardProgressBinding4(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus three ids; the progress view is read from slot 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Receives the views mapped once from the layout, indexed as in viewIds
    private WizardProgressBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (BottomWizardProgress) bindings[3]);
        // -1 is replaced by 1 in invalidateAll, which runs last so every field is assigned before
        // a rebind is requested.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so no notification is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
