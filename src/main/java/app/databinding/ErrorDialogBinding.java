/*
 * Binds an error dialog layout that has no variables and no observed fields: the constructor maps
 * six views by id into an array, passes them up in the base class's parameter order, tags the root
 * with this binding and invalidates. Each later binding pass only resets pendingFlags, so nothing
 * in this class writes to the dialog's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ErrorDialogBinding extends BaseErrorDialogBinding {
    /**
     * Slots 1 to 5 hold the code, title, body, cancel and ok views; the root takes slot 0, which
     * gives an array size of 6.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so a pass is reported as pending until the first executeBindings.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.custom_error_code_tv, 1);
        viewIdToIndex.put(R.id.title_tv, 2);
        viewIdToIndex.put(R.id.body_tv, 3);
        viewIdToIndex.put(R.id.cancel_btn, 4);
        viewIdToIndex.put(R.id.ok_btn, 5);
    }

    public ErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    private ErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts slots to the base constructor's order: 3 body, 4 cancel, 1 code, 0 root, 5 ok, 2
        // title; the root must be a ConstraintLayout for its cast to succeed.
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2]);
        // dialogLayout is slot 0, the root itself, so its binding tag is cleared before the
        // dataBinding tag is stored on it.
        this.dialogLayout.setTag(null);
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
            // Bit value 1 is the only flag used; it only makes hasPendingBindings true until the
            // scheduled pass clears it.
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
