/*
 * Binds the date picker dialog layout, which has no variables and no observed fields, so each
 * binding pass only clears the dirty flag. The constructor collects four views through mapBindings
 * and hands the picker and both buttons to the base class. It then tags the root with this binding
 * and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class DatePickerDialogBindingImpl extends DatePickerDialogBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Holds 1 while a pass is pending and 0 after executeBindings(); every access shown here is
     * synchronized on this.
     */
    public long dirtyFlags;

    public DatePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DatePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // Indexes follow viewIdMap: 1 is the picker, 2 the cancel text and 3 the OK text, while 0
        // is the root ConstraintLayout.
        super(bindingComponent, root, (TextView) os[2], (DatePicker) os[1], (TextView) os[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so the binding can be found
        // again from its view.
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flag) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here. Clearing the flags is the whole pass, after which hasPendingBindings() reports
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Maps the layout's view IDs to their indexes in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.shltelemedicine.smartheartpro.R.id.datePicker, 1);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.cancel_btn, 2);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.ok_btn, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
