/*
 * Binds a dialog layout that has no variables and observes no data. It only hands the confirm and
 * cancel text views to TwoTextBindingBase and clears its single dirty bit on each pass. The
 * initial bind and invalidateAll both set bit 1, so hasPendingBindings reports true until
 * executeBindings has run once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.shltelemedicine.smartheartpro.R;

public final class ConfirmDialogBinding extends TwoTextBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_tv, 1);
        viewIds.put(R.id.body_tv, 2);
        viewIds.put(R.id.cancel_btn, 3);
        viewIds.put(R.id.on_confirm_btn, 4);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {

        // 5 slots: 1-4 come from viewIds, and 0 is the tagged root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The confirm button goes first: the dialog's first view reports onDismiss (to change the password),
        // the second only dismisses (cancel).
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3]);
        TextView bodyTv = (TextView) bindings[2];
        TextView cancelBtn = (TextView) bindings[3];
        TextView onConfirmBtn = (TextView) bindings[4];
        TextView titleTv = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    /**
     * Nothing is bound from data, so a pass only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are registered, so a change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object objectLiveField, int changeType) {
        return false;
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables that this class accepts, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
