/*
 * Binds the password reset form to a ResetPasswordViewModel. Four of its StateFlows (message
 * visibility, e-mail text, reset enabled and message data) are registered as local fields 0 to 3.
 * A new value sets the matching dirty bit through onFieldChange, and executeBindings() then
 * refreshes only the views whose mask contains that bit. Typed text flows back into emailState
 * through emailWatcher, and onItemClick launches the reset request in the view model's scope.
 * Every change marks bits under this object's lock, and requestRebind() then schedules the pass
 * that reads and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import adapters.BindingAdapters;
import app.forgotpassword.ResetPasswordViewModel;
import app.forgotpassword.SubmitForgotPasswordCoroutine;
import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;
import ui.listener.ClickListener;

public final class EmailFormBindingImpl extends EmailFormBinding implements ClickListener.IntCallback {

    public static final SparseIntArray viewIdMap;
    /**
     * Set once in the constructor and attached to emailInput only in a pass that carries bit 32.
     */
    public androidx.databinding.InverseBindingListener emailWatcher;
    /**
     * Built in the constructor from this binding and attached to submitButton in the bit 32 pass.
     */
    public final ClickListener clickListener;
    // Bits 0-3: view model values changed, bit 4: view model changed, bit 5: initial binding
    public long dirtyFlags;

    public EmailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 8 slots: 0 is the root, 1 to 3 are the message container, e-mail input and
        // submit button, and 4 to 7 are the views listed in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        int mMessageStateIsVisibleGet;
        String mEmailState;
        boolean mResetEnabledBooleanGetValue;
        MessageContainer.ContainerData mMessageState;
        // 63 covers all six bits; with none set, every value keeps its default and no view is
        // touched.
        if ((63 & dirtyFlags2) != 0) {
            // 49 is 32, 16 and 1, so the visibility flow is re-read after a full rebind, a new
            // view model or a new visibility value. Re-registering swaps the observed flow when
            // the view model changes.
            if ((dirtyFlags2 & 49) != 0) {
                StateFlow mMessageStateIsVisible = viewModel != null ? viewModel.messageVisibility : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mMessageStateIsVisible);
                // safeUnbox turns a null view model, flow or value into 0, which is View.VISIBLE,
                // so the container shows when there is nothing to read.
                mMessageStateIsVisibleGet = ViewDataBinding.safeUnbox(mMessageStateIsVisible != null ? (Integer) mMessageStateIsVisible.getValue() : null);
            } else {
                mMessageStateIsVisibleGet = 0;
            }
            // 50 adds bit 2. For example, a typed character that updates emailState sets only bit
            // 2, so this block and setText run while the button and message blocks are skipped.
            if ((dirtyFlags2 & 50) != 0) {
                StateFlow mEmailState2 = viewModel != null ? viewModel.emailState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mEmailState2);
                mEmailState = mEmailState2 != null ? (String) mEmailState2.getValue() : null;
            } else {
                mEmailState = null;
            }
            // 52 adds bit 4; a null value unboxes to false and disables the submit button.
            if ((dirtyFlags2 & 52) != 0) {
                StateFlow mResetEnabled = viewModel != null ? viewModel.resetEnabled : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mResetEnabled);
                Boolean value = mResetEnabled != null ? (Boolean) mResetEnabled.getValue() : null;
                mResetEnabledBooleanGetValue = ViewDataBinding.safeUnbox(value);
            } else {
                mResetEnabledBooleanGetValue = false;
            }
            // 56 adds bit 8; a null message state is passed to the container as null.
            if ((dirtyFlags2 & 56) != 0) {
                StateFlow mMessageState2 = viewModel != null ? viewModel.messageState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, mMessageState2);
                mMessageState = mMessageState2 != null ? (MessageContainer.ContainerData) mMessageState2.getValue() : null;
            } else {
                mMessageState = null;
            }
        } else {
            // These defaults never reach a view, since each view mask below lies inside 63; they
            // only satisfy definite assignment.
            mMessageStateIsVisibleGet = 0;
            mEmailState = null;
            mResetEnabledBooleanGetValue = false;
            mMessageState = null;
        }
        if ((52 & dirtyFlags2) != 0) {
            BindingAdapters.setEnabled(this.submitButton, mResetEnabledBooleanGetValue);
        }
        // Bit 32 is set only by invalidateAll(), so the click listener and text watcher are attached on a full
        // rebind, not on setViewModel (bit 16).
        if ((dirtyFlags2 & 32) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
        }
        if ((dirtyFlags2 & 50) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, mEmailState);
        }
        if ((dirtyFlags2 & 49) != 0) {
            this.messageContainer.setVisibility(mMessageStateIsVisibleGet);
        }
        if ((56 & dirtyFlags2) != 0) {
            this.messageContainer.setContainerData(mMessageState);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration in executeBindings(): 0
        // visibility, 1 e-mail, 2 reset enabled, 3 message. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageStateIsVisible((StateFlow) obj, fieldId);
            case 1:
                return onChangeViewModelEmailState((StateFlow) obj, fieldId);
            case 2:
                return onChangeViewModelResetEnabled((StateFlow) obj, fieldId);
            case 3:
                return onChangeViewModelMessageState((StateFlow) obj, fieldId);
            default:
                return false;
        }
    }

    // Maps the layout's view IDs to their indexes in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.shltelemedicine.smartheartpro.R.id.max_width_wrapper_for_large_screens, 4);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.logo, 5);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.email_layout, 6);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.bottom_logo, 7);
    }

    private EmailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (AppCompatButton) os[3], (TextInputEditText) os[2], (CalbeLioEditText) os[6], (MessageContainer) os[1]);
        // Writes the typed e-mail back into the view model
        this.emailWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String emailInputGetText = TextViewBindingAdapter.getTextString(EmailFormBindingImpl.this.emailInput);
                ResetPasswordViewModel viewModel = EmailFormBindingImpl.this.viewModel;
                // Does nothing while the view model or its emailState is null. Setting emailState
                // emits a new value, which sets bit 2 and causes another pass.
                if (viewModel != null) {
                    MutableStateFlow mEmailState = viewModel.emailState;
                    if (mEmailState != null) {
                        mEmailState.setValue(emailInputGetText);
                    }
                }
            }
        };
        // Overwritten with 32 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        AppCompatImageView bottomLogo = (AppCompatImageView) os[7];
        AppCompatImageView logo = (AppCompatImageView) os[5];
        ConstraintLayout maxWidthWrapper = (ConstraintLayout) os[4];
        // Clears the tags mapBindings read to find these views.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.messageContainer.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        // Both listeners are assigned before invalidateAll(), which marks the pass that attaches them.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone reaches every mask in executeBindings(), because each mask includes 32.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 16 or 32, means a pass is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // The position argument is ignored. Nothing happens without a view model or when
        // checkAttemptsExceeded() returns true. Otherwise the submit coroutine runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null && !viewModel.checkAttemptsExceeded()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new SubmitForgotPasswordCoroutine(viewModel).invoke(continuation));
        }
    }

    /**
     * Each of the four handlers acts only for fieldId 0, a change of the whole value, and ORs in
     * its own bit so other pending bits survive.
     */
    private boolean onChangeViewModelMessageStateIsVisible(StateFlow messageStateIsVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelEmailState(StateFlow emailState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelResetEnabled(StateFlow resetEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelMessageState(StateFlow messageState,
                                                  int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final void setViewModel(ResetPasswordViewModel Viewmodel) {
        // Bit 16 makes the next pass re-read all four flows from the new model and re-register
        // them. notifyChange() informs this binding's observers, and requestRebind() schedules the
        // pass.
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
