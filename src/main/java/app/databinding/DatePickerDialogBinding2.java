/*
 * Concrete binding for the date picker dialog. The constructor maps the layout's four views into
 * the base fields, tags the root with this binding and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the date picker dialog layout. It has no variables or observables, so executeBindings() only clears
 * flags and z() always reports no change.
 */
@SuppressWarnings("unchecked")
public final class DatePickerDialogBinding2 extends DatePickerBindingBase {
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x1, and
     * executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    public DatePickerDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root layout, and slots 1 to 3 come from sPickerViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sPickerViewIds));
    }

    private DatePickerDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (cancel_btn) goes to the cancel parameter ahead of slot 1 (the picker), matching
        // the base constructor's order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[3], (DatePicker) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sPickerViewIds = new SparseIntArray();
    static {
        sPickerViewIds.put(com.shltelemedicine.smartheartpro.R.id.datePicker, 1);
        sPickerViewIds.put(com.shltelemedicine.smartheartpro.R.id.ok_btn, 2);
        sPickerViewIds.put(com.shltelemedicine.smartheartpro.R.id.cancel_btn, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
