package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with only a root view and no variables or observables. p() just clears the flags, and
 * z() never reports a change.
 */
@SuppressWarnings("unchecked")
public final class SingleLayoutBinding extends EmptyLayoutBinding {
    public long dirtyFlags = -1;

    public SingleLayoutBinding(androidx.databinding.e_2 bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.y(bindingComponent, root, 1, null, null);
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        w();
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final void w() {
        synchronized (this) {
            // A single bit is enough: u() reports one pending pass until p() clears it.
            dirtyFlags = 0x1L;
        }

        B();
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean z(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
