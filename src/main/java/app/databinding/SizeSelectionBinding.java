/*
 * Binds a size selection screen to SizeViewModel.isContinueEnabled. executeBindings() subscribes
 * to that flow as observed field 0, reads its Boolean and enables or disables the button of the
 * wizard progress view. An emission sets bit 0 through onChange and causes another pass.
 * setViewModel stores the model and sets bit 1, so the next pass reads the new model's flow. The
 * size buttons and the other views are only mapped, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBindingKtx;

import app.guidance.beltsize.SizeViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

public final class SizeSelectionBinding extends WizardToggleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens, 2);
        sViewsWithIds.put(R.id.instruction1, 3);
        sViewsWithIds.put(R.id.size_radio_group, 4);
        sViewsWithIds.put(R.id.small_size, 5);
        sViewsWithIds.put(R.id.medium_size, 6);
        sViewsWithIds.put(R.id.large_size, 7);
        sViewsWithIds.put(R.id.extra_large_size, 8);
        sViewsWithIds.put(R.id.instruction2, 9);
        sViewsWithIds.put(R.id.image1, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.guideline4, 14);
        sViewsWithIds.put(R.id.guidelineV, 15);
        sViewsWithIds.put(R.id.instruction3, 16);
        sViewsWithIds.put(R.id.instruction4, 17);
        sViewsWithIds.put(R.id.instruction5, 18);
        sViewsWithIds.put(R.id.instruction6, 19);
    }

    public SizeSelectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Twenty slots: 0 is the root and 1 is the progress view, neither of them in the id table;
        // slots 2 to 19 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private SizeSelectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base constructor receives the progress view (slot 1) and the toggle group (slot 4).
        super(bindingComponent, root, (BottomWizardProgress) bindings[1]
            , (MaterialButtonToggleGroup) bindings[4]
        );
        // Casting each mapped view checks its type; the locals are not kept.
        Button extraLargeSize = (Button) bindings[8];
        Guideline guideline1 = (Guideline) bindings[11];
        Guideline guideline2 = (Guideline) bindings[12];
        Guideline guideline3 = (Guideline) bindings[13];
        Guideline guideline4 = (Guideline) bindings[14];
        Guideline guidelineV = (Guideline) bindings[15];
        ImageView image1 = (ImageView) bindings[10];
        TextView instruction1 = (TextView) bindings[3];
        TextView instruction2 = (TextView) bindings[9];
        TextView instruction3 = (TextView) bindings[16];
        TextView instruction4 = (TextView) bindings[17];
        TextView instruction5 = (TextView) bindings[18];
        TextView instruction6 = (TextView) bindings[19];
        Button largeSize = (Button) bindings[7];
        ConstraintLayout maxWidthWrapperForLargeScreens = (ConstraintLayout) bindings[2];
        Button mediumSize = (Button) bindings[6];
        Button smallSize = (Button) bindings[5];
        this.mProgress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x4, so the first pass reads the flag and sets
        // the button state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so only bit 2 is left. That is enough because every
                // block in executeBindings() tests a mask containing 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(SizeViewModel ViewModel) {
        // The model is stored before the bit is set, so the requested rebind reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Only local field 0, the isContinueEnabled flow, is registered; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChange(((MutableStateFlow) object), fieldId);
        }
        return false;
    }
    private boolean onChange(MutableStateFlow SizeViewModelisContinueEnabled, int fieldId) {
        // Only fieldId 0 counts; it sets bit 0 and returns true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean sizeViewModelIsContinueEnabledGet = null;
        SizeViewModel ViewModel = this.mViewModel;
        StateFlow sizeViewModelIsContinueEnabled = null;
        boolean sizeViewModelIsContinueEnabledGetViewModelGet = false;


        // Any of the three bits re-reads the flag. Example: a flow emission gives 0x1, and 0x1 &
        // 0x7 = 0x1, so the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.isContinueEnabled
                    sizeViewModelIsContinueEnabled = ViewModel.isContinueEnabled;
                }
                // Passing null when there is no model drops the subscription to any earlier flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sizeViewModelIsContinueEnabled);


                if (sizeViewModelIsContinueEnabled != null) {
                    // read ViewModel.isContinueEnabled.getValue()
                    sizeViewModelIsContinueEnabledGet = (java.lang.Boolean) sizeViewModelIsContinueEnabled.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing model or flow disables
                // the button.
                sizeViewModelIsContinueEnabledGetViewModelGet = androidx.databinding.ViewDataBinding.safeUnbox(sizeViewModelIsContinueEnabledGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read, so the button always reflects the value just
            // computed.
            this.mProgress.setIsButtonEnabled(sizeViewModelIsContinueEnabledGetViewModelGet);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isContinueEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model is set through setViewModel.
        return false;
    }
}
