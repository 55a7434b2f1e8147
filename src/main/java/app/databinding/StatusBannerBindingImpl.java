/*
 * Binds the status banner layout to EcgStatusBarViewBinding, supplying an animation view and a
 * text view. It holds no variables, so its dirty value only records whether the empty first bind
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class StatusBannerBindingImpl extends EcgStatusBarViewBinding  {

    /**
     * The title, icon and text ids go to slots 1 to 3; only the icon (2) and the text (3) reach
     * the superclass.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.status_title_tv, 1);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.status_icon, 2);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.status_text_tv, 3);
    }

    public StatusBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private StatusBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        // Slot 2 must be a LottieAnimationView and slot 3 a TextView; slot 1 is collected but not
        // passed on.
        super(bindingComponent, root, (LottieAnimationView) translatedLayouts[2], (TextView) translatedLayouts[3]);
        this.dirtyFlags = -1L;
        final ConstraintLayout translatedLayout = (ConstraintLayout) translatedLayouts[0];
        // The root must be a ConstraintLayout; its layout tag is cleared after collection.
        translatedLayout.setTag(null);
            // Registers the binding on the root under the dataBinding key.
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks full invalidation; hasPendingBindings stays true until executeBindings
                // clears it.
                dirtyFlags = 1;

        }requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                // Nothing is bound, so only the dirty value is cleared.
                this.dirtyFlags = 0;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so it always returns false.
        return false;
    }
}
