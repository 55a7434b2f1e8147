/*
 * Binds an OK dialog layout that has no variables. The root becomes the container and ok_btn
 * becomes okButton, while the image and the two text views are found only by id. Change tracking
 * is minimal: invalidateAll sets dirtyFlags and executeBindings clears it without writing anything
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class OkDialogBinding extends OkDialogBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // Slot 0 is the root; slots 1 to 4 hold top_img, title_tv, body_tv and ok_btn.
        ids.put(R.id.top_img, 1);
        ids.put(R.id.title_tv, 2);
        ids.put(R.id.body_tv, 3);
        ids.put(R.id.ok_btn, 4);
    }

    public OkDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots, matching the root plus four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    // Receives the views mapped once from the layout, indexed as in viewIds
    private OkDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[4] (ok_btn) becomes okButton and bindings[0], the root, becomes the container.
        super(view,
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                bindingComponent);
        this.dirtyFlags = -1L;
        // Clears the root's plain tag before the binding registers itself on the view under
        // R.id.dataBinding.
        this.container.setTag(null);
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
        // No fields are observed, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
