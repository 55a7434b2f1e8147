package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a title and subtitle with no variables, so p() has nothing to apply besides clearing
 * flags.
 */
@SuppressWarnings("unchecked")
public final class TitleSubtitleBinding extends DateTextBinding {
    public long dirtyFlags = -1;

    public TitleSubtitleBinding(androidx.databinding.e_2 bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.y(bindingComponent, root, 3, null, sViewsWithIds);
        final TextView subTitleTv = (TextView) bindings[2];
        final TextView titleTv = (TextView) bindings[1];
        // Slot 2 (sub_title_tv) is passed before slot 1 (title_tv), so the argument order must
        // follow DateTextBinding's constructor.
        super(root, subTitleTv, titleTv, (ConstraintLayout) bindings[0], bindingComponent);
        this.mboundView0.setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        w();
    }

    /**
     * Slots must stay below the bindings array size of 3; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.shltelemedicine.smartheartpro.R.id.title_tv, 1);
        sViewsWithIds.put(com.shltelemedicine.smartheartpro.R.id.sub_title_tv, 2);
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
