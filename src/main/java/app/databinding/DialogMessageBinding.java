package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

/**
 * Has no bound expressions. The binding only holds views, and p() just clears the flags.
 */
public final class DialogMessageBinding extends SummaryBinding  {

    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.body, 2);
    }

    public DialogMessageBinding(final androidx.databinding.e_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogMessageBinding(final androidx.databinding.e_2 bindingComponent, final View root, final Object[] bindings) {
        // The component goes last here, after body (slot 2), title (slot 1) and container (slot
        // 0).
        super(root, (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
        );
        this.mContainer.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        w();
    }

    @Override
    public final void w() {
        synchronized(this) {
                // Bit 0 is the only flag. u() reports true until p() clears it.
                dirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public final boolean u() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
    public final boolean z(final int localFieldId, final int fieldId, final Object object) {
        // There are no observed fields, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void p() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
