/*
 * Concrete binding for a title and subtitle layout. Its constructor maps the three views, hands
 * them to the base class, tags the root with this binding and requests a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a title and subtitle with no variables, so executeBindings() has nothing to apply besides clearing
 * flags.
 */
@SuppressWarnings("unchecked")
public final class TitleSubtitleBinding extends DateTextBinding {
    /**
     * Starts at -1 so the binding counts as pending before the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1;

    public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root ConstraintLayout, slot 1 is title_tv and slot 2 is
        // sub_title_tv, from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root first and the component last, and receives sub_title_tv ahead of
        // title_tv.
        super(root, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
        this.rootLayout.setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.shltelemedicine.smartheartpro.R.id.title_tv, 1);
        sViewsWithIds.put(com.shltelemedicine.smartheartpro.R.id.sub_title_tv, 2);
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
        // Nothing is ever registered, so no field change applies.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }
}
