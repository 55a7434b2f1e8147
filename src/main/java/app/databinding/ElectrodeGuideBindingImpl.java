/*
 * Locates every view of the electrode guide layout by id through viewIdMap and passes them to
 * ElectrodeGuideBinding. The binding has no variables or observed fields, so its cycle tracks a
 * single dirty bit: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ElectrodeGuideBindingImpl extends ElectrodeGuideBinding {
    /**
     * Slots 1 to 15 all come from ids listed here; slot 0 is the root view itself.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.improve_electrode_title_container, 1);
        viewIdMap.put(R.id.textView26, 2);
        viewIdMap.put(R.id.electrode_indication, 3);
        viewIdMap.put(R.id.ll, 4);
        viewIdMap.put(R.id.la, 5);
        viewIdMap.put(R.id.ra, 6);
        viewIdMap.put(R.id.v1, 7);
        viewIdMap.put(R.id.v2, 8);
        viewIdMap.put(R.id.v3, 9);
        viewIdMap.put(R.id.v4, 10);
        viewIdMap.put(R.id.v5, 11);
        viewIdMap.put(R.id.v6, 12);
        viewIdMap.put(R.id.img, 13);
        viewIdMap.put(R.id.improve_electrode_sub_title_tv, 14);
        viewIdMap.put(R.id.tech_instruction_container, 15);
    }

    public long dirtyFlags = -1L;

    public ElectrodeGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdMap));
    }

    private ElectrodeGuideBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot assignment: 13 icon, 14 title, 5 subtitle, 4 label1, 6 label2, 15 container, 7 to
        // 12 value1 to value6, and 0 rootLayout.
        super(bindingComponent, root, (AppCompatImageView) bindings[13], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (LinearLayoutCompat) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ConstraintLayout) bindings[0]);

        // only the types of these views are checked, the binding does not keep them
        final LinearLayoutCompat electrodeIndication = (LinearLayoutCompat) bindings[3];
        final ConstraintLayout titleContainer = (ConstraintLayout) bindings[1];
        final TextView titleText = (TextView) bindings[2];

        // Only the root's tag is cleared, because every other view was found by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int localFieldId_) {
        // No observable fields are registered, so every reported change is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the pending bit, which
        // makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
