package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapters;
import app.forgotpassword.ResetPasswordViewModel;
import app.forgotpassword.SubmitForgotPasswordCoroutine;
import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;
import ui.listener.ClickListener;

public final class EmailFormBindingImpl extends EmailFormBinding implements ClickListener.IntCallback {

    public static final SparseIntArray viewIdMap;
    public androidx.databinding.g_2 emailWatcher;
    public final ClickListener clickListener;
    // Bits 0-3: view model values changed, bit 4: view model changed, bit 5: initial binding
    public long dirtyFlags;

    public EmailFormBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // os must hold at least 8 entries because os[7] is read. Indexes 0 to 3 are the bound
        // views; 4 to 7 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 8, null, viewIdMap));
    }

    @Override
    public final void p() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        int mMessageStateIsVisibleGet;
        String mEmailState;
        boolean mResetEnabledBooleanGetValue;
        MessageContainer.ContainerData mMessageState;
        // 63 covers bits 0 to 5, so any set flag leads into the reads. Otherwise every value keeps
        // its 0, null or false default.
        if ((63 & dirtyFlags2) != 0) {
            // 49 = 32 + 16 + 1: visibility is reread on the initial binding, on a new view model,
            // or when its own field changes. 50, 52 and 56 follow the same pattern with bits 1, 2
            // and 3.
            if ((dirtyFlags2 & 49) != 0) {
                ud.s_2 mMessageStateIsVisible = viewModel != null ? viewModel.messageStateIsVisible : null;
                // The id passed here must match the case in z() that sets the same flag bit. The
                // same holds for ids 1, 2 and 3 below.
                androidx.databinding.k_2.a(this, 0, mMessageStateIsVisible);
                mMessageStateIsVisibleGet = ViewDataBinding.C(mMessageStateIsVisible != null ? (Integer) mMessageStateIsVisible.g() : null);
            } else {
                mMessageStateIsVisibleGet = 0;
            }
            if ((dirtyFlags2 & 50) != 0) {
                ud.s_2 mEmailState2 = viewModel != null ? viewModel.emailState : null;
                androidx.databinding.k_2.a(this, 1, mEmailState2);
                mEmailState = mEmailState2 != null ? (String) mEmailState2.g() : null;
            } else {
                mEmailState = null;
            }
            if ((dirtyFlags2 & 52) != 0) {
                ud.s_2 mResetEnabled = viewModel != null ? viewModel.resetEnabled : null;
                androidx.databinding.k_2.a(this, 2, mResetEnabled);
                Boolean value = mResetEnabled != null ? (Boolean) mResetEnabled.g() : null;
                mResetEnabledBooleanGetValue = ViewDataBinding.D(value);
            } else {
                mResetEnabledBooleanGetValue = false;
            }
            if ((dirtyFlags2 & 56) != 0) {
                ud.s_2 mMessageState2 = viewModel != null ? viewModel.messageState : null;
                androidx.databinding.k_2.a(this, 3, mMessageState2);
                mMessageState = mMessageState2 != null ? (MessageContainer.ContainerData) mMessageState2.g() : null;
            } else {
                mMessageState = null;
            }
        } else {
            mMessageStateIsVisibleGet = 0;
            mEmailState = null;
            mResetEnabledBooleanGetValue = false;
            mMessageState = null;
        }
        if ((52 & dirtyFlags2) != 0) {
            ButtonBindingAdapters.setButtonEnabled(this.submitButton, mResetEnabledBooleanGetValue);
        }
        // Bit 32 is set only by w(), so the click listener and text watcher are attached on a full
        // rebind, not on setViewModel (bit 16).
        if ((dirtyFlags2 & 32) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            z2.e_2.c(this.emailInput, this.emailWatcher);
        }
        if ((dirtyFlags2 & 50) != 0) {
            z2.e_2.b(this.emailInput, mEmailState);
        }
        if ((dirtyFlags2 & 49) != 0) {
            this.messageContainer.setVisibility(mMessageStateIsVisibleGet);
        }
        if ((56 & dirtyFlags2) != 0) {
            this.messageContainer.setContainerData(mMessageState);
        }
    }

    @Override
    public final boolean z(int localFieldId, int fieldId, Object obj) {
        switch (localFieldId) {
            case 0:
                // Each case maps to one flag bit through its handler: 0 to 1, 1 to 2, 2 to 4, 3 to
                // 8.
                return onChangeViewModelMessageStateIsVisible((ud.l_2) obj, fieldId);
            case 1:
                return onChangeViewModelEmailState((ud.l_2) obj, fieldId);
            case 2:
                return onChangeViewModelResetEnabled((ud.l_2) obj, fieldId);
            case 3:
                return onChangeViewModelMessageState((ud.l_2) obj, fieldId);
            default:
                return false;
        }
    }

    // Maps the layout's view IDs to their indexes in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.shltelemedicine.smartheartpro.R.ViewIds.max_width_wrapper_for_large_screens, 4);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.ViewIds.logo, 5);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.ViewIds.email_layout, 6);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.ViewIds.bottom_logo, 7);
    }

    private EmailFormBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] os) {
        // Per viewIdMap, os[6] is email_layout. The other views come from indexes 1 to 3.
        super(bindingComponent, root, (AppCompatButton) os[3], (TextInputEditText) os[2], (CalbeLioEditText) os[6], (MessageContainer) os[1]);
        // Writes the typed e-mail back into the view model
        this.emailWatcher = new androidx.databinding.g_2() {
            @Override
            public final void a() {
                // The typed text is pushed only when both the view model and its emailState exist.
                // Otherwise it is dropped.
                String emailInputGetText = z2.e_2.a(EmailFormBindingImpl.this.emailInput);
                ResetPasswordViewModel viewModel = EmailFormBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ud.s_2 mEmailState = viewModel.emailState;
                    if (mEmailState != null) {
                        mEmailState.h(emailInputGetText);
                    }
                }
            }
        };
        // Overwritten with 32 by w() at the end of the constructor.
        this.dirtyFlags = -1L;
        AppCompatImageView bottomLogo = (AppCompatImageView) os[7];
        AppCompatImageView logo = (AppCompatImageView) os[5];
        ConstraintLayout maxWidthWrapper = (ConstraintLayout) os[4];
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.messageContainer.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.ViewIds.dataBinding, this);
        // Both listeners are assigned before w(), which marks the pass that attaches them.
        this.clickListener = new ClickListener(this, 1);
        w();
    }

    @Override
    public final void w() {
        synchronized (this) {
            // 32 alone reaches every mask in p(), because each mask includes 32.
            this.dirtyFlags = 32L;
        }
        B();
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(int position) {
        ResetPasswordViewModel viewModel = this.viewModel;
        // Nothing is launched without a view model, or once checkAttemptsExceeded() returns true.
        // The check runs before every launch.
        if (viewModel != null && !viewModel.checkAttemptsExceeded()) {
            b2.b_2.m(aa.a_2.E(viewModel), null, 0, new SubmitForgotPasswordCoroutine(viewModel,
                    null), 3);
        }
    }

    private boolean onChangeViewModelMessageStateIsVisible(ud.l_2 messageStateIsVisible, int fieldId) {
        // Only fieldId 0 sets bit 0. Other ids return false with the flags untouched. The next
        // three handlers do the same for bits 1, 2 and 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelEmailState(ud.l_2 emailState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelResetEnabled(ud.l_2 resetEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelMessageState(ud.l_2 messageState,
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
        // Stored before bit 16 is set, so the next pass reads the new model. Bit 16 reaches all
        // four value masks but not the listener block, which needs bit 32.
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        o();
        B();
    }
}
