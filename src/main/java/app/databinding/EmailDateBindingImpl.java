/*
 * Binds a layout with an e-mail text, a date text and a divider, and has no variables and no
 * observed fields. The constructor collects four views through mapBindings. It passes the two
 * texts and the root ConstraintLayout to the base class, with the binding component last. Then it
 * schedules a pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class EmailDateBindingImpl extends BaseProfileReferenceBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * 1 means a pass is pending and 0 means none; hasPendingBindings() reports exactly that.
     */
    public long dirtyFlags;

    public EmailDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private EmailDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // By viewIdMap, os[2] is the date_tv view and os[1] the email_tv view, and they are passed
        // in that order.
        super(root, (TextView) os[2], (TextView) os[1], (ConstraintLayout) os[0], bindingComponent);
        this.dirtyFlags = -1L;
        View divider13 = (View) os[3];
        // Clears the tag on the root layout that mapBindings read to find it.
        this.rootLayout.setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to one pending bit, replacing the -1 set in the constructor.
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
        sparseIntArray.put(com.shltelemedicine.smartheartpro.R.id.email_tv, 1);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.date_tv, 2);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.divider13, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
