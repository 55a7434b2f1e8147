/*
 * Binds a remark editing screen two ways to RemarkViewModel.remarkText. executeBindings()
 * subscribes to the remark flow as observed field 0, reads its current string and writes it into
 * the edit text and the text view. When the flow emits, onChange sets bit 0 and another pass runs.
 * In the other direction, a text watcher on the edit text calls remarkListener, which writes the
 * field's text back into the same flow. setViewModel sets bit 1, so a new model is read on the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;

import com.shltelemedicine.smartheartpro.R;
import remarks.RemarkViewModel;

public final class RemarkEditBinding extends WizardInputBinding  {

    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.remark_container, 5);
        sViewsWithIds.put(R.id.small_edit_container, 6);
        sViewsWithIds.put(R.id.textView14, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.full_edit_container, 9);
        sViewsWithIds.put(R.id.bottom_wizard_progress, 10);
    }

    public RemarkEditBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Eleven slots. Slots 0 to 2 are not in the id table; they hold the root, the text view
        // (1) and the edit text (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RemarkEditBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // In order, the base constructor receives the wizard progress view (slot 10), the full
        // edit container (9), the edit text (2), the small edit container (6) and the text view
        // (1).
        super(bindingComponent, root, (com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
             , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
        );
        // These casts check each view's type; none of the views is stored.
        android.widget.ScrollView container = (android.widget.ScrollView) bindings[4];
        android.view.View line = (android.view.View) bindings[8];
        androidx.constraintlayout.widget.ConstraintLayout maxWidthWrapper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        androidx.constraintlayout.widget.ConstraintLayout remarkContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        android.widget.TextView textView14 = (android.widget.TextView) bindings[7];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mInputField.setTag(null);
        this.mHintView.setTag(null);
        
        // Stores the binding on the root for later lookup.
        root.setTag(R.id.dataBinding, this);
        // With bit 2 set, the first pass both shows the current remark and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 2 remains. It is the one bit that also attaches the text watcher in
                // executeBindings().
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
    public final void setViewModel(RemarkViewModel ViewModel) {
        // The model is stored before the bit is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Local field 0 is the remarkText flow registered in executeBindings(); any other id returns
     * false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChange(((MutableStateFlow) object), fieldId);
        }
        return false;
    }
    private boolean onChange(MutableStateFlow RemarkViewModelremarkText, int fieldId) {
        // Only fieldId 0 marks the remark as changed; returning true makes the library schedule a
        // rebind.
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
        // Takes and clears the flags under the lock, so bits set during binding wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String remarkViewModelRemarkTextGet = null;
        RemarkViewModel ViewModel = this.mViewModel;
        StateFlow remarkViewModelRemarkText = null;


        // Mask 0x7 covers the remark flow (0x1), a new model (0x2) and invalidateAll (0x4), so any
        // of them re-reads the text. Example: after setViewModel the flags are 0x2, and 0x2 & 0x7
        // is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.remarkText
                    remarkViewModelRemarkText = ViewModel.remarkText;
                }
                // Called even with null, so that when the model is removed or replaced, the
                // subscription to the previous model's flow is dropped.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, remarkViewModelRemarkText);


                // With no model or no flow the string stays null, and both views are cleared
                // below.
                if (remarkViewModelRemarkText != null) {
                    // read ViewModel.remarkText.getValue()
                    remarkViewModelRemarkTextGet = (java.lang.String) remarkViewModelRemarkText.getValue();
                }
        }
        // Uses the same mask as the read above, so the text is pushed whenever it was re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so writing back what the user just typed does not reset the field.
            TextViewBindingAdapter.setText(this.mInputField, remarkViewModelRemarkTextGet);
            TextViewBindingAdapter.setText(this.mHintView, remarkViewModelRemarkTextGet);
        }
        // The watcher is attached only when bit 2 is set, which only invalidateAll() and the initial all-ones
        // flags do. setViewModel and remark changes never add another one.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mInputField, null, null, null, this.remarkListener);
        }
    }
    /**
     * Runs on each edit of the input field: it reads the current text and sets it on remarkText,
     * doing nothing when the model or its flow is null. The flow then notifies this binding, and
     * the resulting setText call finds equal text and skips it.
     */
    public androidx.databinding.InverseBindingListener remarkListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of ViewModel.remarkText
            //         is ViewModel.remarkText.setValue(inputFieldTextValue)
            java.lang.String inputFieldTextValue = TextViewBindingAdapter.getTextString(RemarkEditBinding.this.mInputField);
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.remarkText
            MutableStateFlow remarkText = null;
            // ViewModel.remarkText != null
            boolean viewModelRemarkTextJavaLangObjectNull = false;
            // ViewModel
            RemarkViewModel ViewModel = RemarkEditBinding.this.mViewModel;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                remarkText = ViewModel.remarkText;

                viewModelRemarkTextJavaLangObjectNull = (remarkText) != (null);
                if (viewModelRemarkTextJavaLangObjectNull) {




                    remarkText.setValue(((java.lang.String) (inputFieldTextValue)));
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.remarkText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model can be set only through setViewModel.
        return false;
    }
}
