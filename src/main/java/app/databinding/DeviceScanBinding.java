/*
 * Binds a device-scan layout that has no variables: the constructor maps its views into an array
 * by id, hands four of them to the base class and tags the root with this binding. The flag field
 * only records whether an invalidation is waiting, since executeBindings clears it without
 * touching any view and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shltelemedicine.smartheartpro.R;

public final class DeviceScanBinding extends BaseDeviceScanBinding {
    /**
     * Maps view ids to array slots 1 to 4; slot 0 is reserved for the root, which is why
     * mapBindings is given a size of 5.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first binding pass
     * clears it.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.bt_devices_rv, 1);
        viewIdToIndex.put(R.id.start_scan_btn, 2);
        viewIdToIndex.put(R.id.stop_scan_btn, 3);
        viewIdToIndex.put(R.id.paring_state_tv, 4);
    }

    public DeviceScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    private DeviceScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast by position: 1 list, 4 pairing text, 2 start button, 3 stop button; the
        // layout root must be a ConstraintLayout or its cast fails.
        super(bindingComponent, view, (RecyclerView) bindings[1], (TextView) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, where the library looks for
        // the binding of an already bound view.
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
            // Sets bit value 2 and schedules a pass; because executeBindings ignores the bits, any
            // nonzero value behaves the same here.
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
