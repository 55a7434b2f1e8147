/*
 * Fills the title text of a list screen from the SyveRenViewModel's selectedId LiveData, formatted
 * through the in_list string resource. setViewModel, a selectedId change reported to
 * onFieldChange, and the constructor's invalidateAll each set a bit in dirtyFlags. When any bit is
 * set, executeBindings clears the mask, re-registers selectedId in slot 0 and resets the title.
 * The RecyclerView is located and stored but receives no bound values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.shltelemedicine.smartheartpro.R;

import app.syveren.SyveRenViewModel;

public final class SyveRenBindingImpl extends SyveRenBinding {
    /**
     * Slots 2 to 10 come from these ids; slot 1, the title, is found by its binding tag, and slot
     * 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.max_width_wrapper_for_large_screens, 2);
        viewIdMap.put(R.id.textView24, 3);
        viewIdMap.put(R.id.ecgs_rv, 4);
        viewIdMap.put(R.id.constraintLayout11, 5);
        viewIdMap.put(R.id.textView72, 6);
        viewIdMap.put(R.id.unseen_ecg_view, 7);
        viewIdMap.put(R.id.textView73, 8);
        viewIdMap.put(R.id.blue_findings_circle, 9);
        viewIdMap.put(R.id.textView74, 10);
    }

    /**
     * Bits are 1 when selectedId changed, 2 for a new view model, and 4 for a full rebind.
     */
    public long dirtyFlags = -1L;

    public SyveRenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private SyveRenBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 4 (ecgs_rv) becomes syveRen and slot 1 becomes titleText.
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[4], (TextView) bindings[1]);

        // only the types of these views are checked, the binding does not keep them
        final TextView blueFindingsCircle = (TextView) bindings[9];
        final ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[5];
        final ConstraintLayout maxWidthWrapperForLargeScreens = (ConstraintLayout) bindings[2];
        final TextView textView24 = (TextView) bindings[3];
        final TextView textView72 = (TextView) bindings[6];
        final TextView textView73 = (TextView) bindings[8];
        final TextView textView74 = (TextView) bindings[10];
        final TextView unseenEcgView = (TextView) bindings[7];

        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        this.titleText.setTag(null);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int localFieldId_) {
        switch (localFieldId) {
        case 0:
            final LiveData viewModel = (LiveData) o;
            // Only a second id of 0 marks the title for rebinding.
            if (localFieldId_ != 0) return false;

            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final SyveRenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 lies inside the 0x7 mask, so the next pass reads selectedId from the new
            // model.
            this.dirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SyveRenViewModel viewModel = this.viewModel;
        String title = null;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if ((dirtyFlags & 0x7L) != 0x0L) {
                LiveData<String> selectedId = null;
                if (viewModel != null) {
                    selectedId = viewModel.selectedId;
                }
                // Registering the current selectedId, or null, moves slot 0's observer onto it, so
                // later emissions reach onFieldChange.
                this.updateLiveDataRegistration(0, selectedId);
                String value = null;
                if (selectedId != null) {
                    value = selectedId.getValue();
                }
                // value is null when there is no model, no selectedId or no value yet, and it is
                // passed to the format as null. The string comes from the root view's context
                // resources.
                final String watchListTitle = getRoot().getContext().getString(R.string.in_list, value);
                title = watchListTitle;
            }
            if ((dirtyFlags & 0x7L) != 0x0L) {
                // TextViewBindingAdapter.setText leaves the view untouched when the new text
                // equals the current text.
                TextViewBindingAdapter.setText(this.titleText, title);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
