/*
 * Two-way binding for the login screen. Six StateFlows on a LoginViewModel drive the email and
 * password fields, the email layout's enabled state, the message container's visibility and data,
 * and the login button's enabled state, while text watchers write typed text back into the email
 * and password flows. Each flow is registered under a local field id from 0 to 5; a new value sets
 * that field's bit in mDirtyFlags, and executeBindings later re-reads only the marked flows.
 * Clicks on the login button and the forgot-password text come back through onItemClick with ids 1
 * and 2 and launch coroutines in the view model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;
import com.shltelemedicine.smartheartpro.R;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody;

import app.login2.ForgetPassCollector;
import app.login2.LoginCollector;
import app.login2.LoginViewModel;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
import ui.listener.ClickListener;
import adapters.BindingAdapters;

public final class LoginBinding extends LoginBindingBase implements ClickListener.IntCallback {

    /**
     * Layout ids of the views with no binding expression, mapped to slots 7 to 10 in the bindings
     * array; slots 0 to 6 hold the bound views, found by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Click listener for the login button; it forwards to onItemClick with id 1. mCallback12 does
     * the same for the forgot-password text with id 2.
     */
    public final ClickListener mCallback11;

    public final ClickListener mCallback12;
    /**
     * Called by the email field's text watcher on each edit. It copies the current text into the
     * view model's email flow, and does nothing while no view model or flow is set;
     * passwordFieldandroidTextAttrChanged does the same for the password flow.
     */
    public InverseBindingListener emailFieldandroidTextAttrChanged;
    /**
     * Bits: 1 message visibility, 2 email enabled, 4 email, 8 message data, 16 password and 32
     * submit enabled (one bit per flow, matching its local field id), 64 for a replaced view model
     * and 128 for a full invalidation.
     */
    public long mDirtyFlags;
    public InverseBindingListener passwordFieldandroidTextAttrChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.pass_layout, 9);
        sViewsWithIds.put(R.id.bottom_logo, 10);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // passwordLayout comes from slot 9, an id-mapped view, while the other views passed to the
        // base class come from the tagged slots 1 to 6.
        super(bindingComponent, root, (AppCompatButton) bindings[5], (TextInputEditText) bindings[3], (CalbeLioEditText) bindings[2], (TextView) bindings[6], (MessageContainer) bindings[1], (TextInputEditText) bindings[4], (CalbeLioEditText) bindings[9]);
        // The round trip runs as follows: an edit makes this listener write the flow, the flow's
        // change sets bit 4, and executeBindings calls setText with the same text.
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so the cycle
        // ends there.
        this.emailFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String emailField = TextViewBindingAdapter.getTextString(LoginBinding.this.emailField);
                LoginViewModel loginViewModel = LoginBinding.this.viewModel;
                if (loginViewModel != null) {
                    MutableStateFlow mutableState = loginViewModel.email;
                    if (mutableState != null) {
                        mutableState.setValue(emailField);
                    }
                }
            }
        };
        this.passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String passwordField = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordField);
                LoginViewModel loginViewModel = LoginBinding.this.viewModel;
                if (loginViewModel != null) {
                    MutableStateFlow mutableState = loginViewModel.password;
                    if (mutableState != null) {
                        mutableState.setValue(passwordField);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        AppCompatImageView bottomLogo = (AppCompatImageView) bindings[10];
        AppCompatImageView logo = (AppCompatImageView) bindings[8];
        ConstraintLayout maxWidthWrapper = (ConstraintLayout) bindings[7];
        this.loginButton.setTag(null);
        this.emailField.setTag(null);
        this.emailLayout.setTag(null);
        this.forgotPasswordText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.messageContainer.setTag(null);
        this.passwordField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so they are in place for the first pass, whose bit 128
        // attaches them.
        this.mCallback11 = new ClickListener(this, 1);
        this.mCallback12 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone marks a full refresh. Every mask in executeBindings includes it, and
            // it is the only bit that installs the click listeners and text watchers.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateStateFlowRegistration: 0 emailState, 1
        // isEmailEnabled, 2 email, 3 passwordState, 4 password, 5 isSubmitEnabled; returning true
        // lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageVisibility((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelIsEmailEnabled((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelEmail((StateFlow) object, fieldId);
            case 3:
                return onChangeViewModelMessageData((StateFlow) object, fieldId);
            case 4:
                return onChangeViewModelPassword((StateFlow) object, fieldId);
            case 5:
                return onChangeViewModelIsSubmitEnabled((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMessageVisibility(StateFlow flow, int fieldId) {
        // Only field id 0 counts as a change; bit 1 makes the next pass re-read emailState into
        // the message container's visibility. The handlers below use bits 2, 4, 8, 16 and 32 in
        // the same way.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsEmailEnabled(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelMessageData(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsSubmitEnabled(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a flow value arriving mid-pass sets a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.viewModel;
        int messageVisibility;
        boolean emailEnabled;
        String email;
        MessageContainer.ContainerData messageData;
        String password;
        boolean submitEnabled;
        // 255 covers all eight bits. Example: only the password flow emitted, so dirtyFlags is 16;
        // 16 & 208 is nonzero, while every other mask (193, 194, 196, 200, 224) gives 0, so only
        // passwordField is rewritten.
        if ((255 & dirtyFlags) != 0) {
            if ((193 & dirtyFlags) != 0) {
                StateFlow visibilityFlow = loginViewModel != null ? loginViewModel.emailState : null;
                // Registration points slot 0 at the current view model's flow, or drops it when
                // there is no view model; safeUnbox turns a null value into 0, which is
                // View.VISIBLE.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, visibilityFlow);
                messageVisibility = ViewDataBinding.safeUnbox(visibilityFlow != null ? (Integer) visibilityFlow.getValue() : null);
            } else {
                messageVisibility = 0;
            }
            if ((194 & dirtyFlags) != 0) {
                StateFlow emailEnabledFlow = loginViewModel != null ? loginViewModel.isEmailEnabled : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailEnabledFlow);
                // An absent flow or a null value unboxes to false, so the email layout stays
                // disabled until the flow holds true.
                emailEnabled = ViewDataBinding.safeUnbox(emailEnabledFlow != null ? (Boolean) emailEnabledFlow.getValue() : null);
            } else {
                emailEnabled = false;
            }
            if ((196 & dirtyFlags) != 0) {
                StateFlow emailFlow = loginViewModel != null ? loginViewModel.email : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emailFlow);
                if (emailFlow != null) {
                    email = (String) emailFlow.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((200 & dirtyFlags) != 0) {
                StateFlow messageDataFlow = loginViewModel != null ? loginViewModel.passwordState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, messageDataFlow);
                if (messageDataFlow != null) {
                    messageData = (MessageContainer.ContainerData) messageDataFlow.getValue();
                } else {
                    messageData = null;
                }
            } else {
                messageData = null;
            }
            if ((208 & dirtyFlags) != 0) {
                StateFlow passwordFlow = loginViewModel != null ? loginViewModel.password : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, passwordFlow);
                if (passwordFlow != null) {
                    password = (String) passwordFlow.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((224 & dirtyFlags) != 0) {
                StateFlow submitEnabledFlow = loginViewModel != null ? loginViewModel.isSubmitEnabled : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, submitEnabledFlow);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledFlow != null ? (Boolean) submitEnabledFlow.getValue() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            messageVisibility = 0;
            messageData = null;
            emailEnabled = false;
            email = null;
            password = null;
            submitEnabled = false;
        }
        // The write masks match the read masks, so the defaults set for flows that were not read
        // are never applied.
        if ((224 & dirtyFlags) != 0) {
            BindingAdapters.setEnabled(this.loginButton, submitEnabled);
        }
        // Only a full invalidation installs the listeners and watchers. setViewModel sets bit 64,
        // not 128, so they are attached once, and they read the current viewModel field each time
        // they fire.
        if ((128 & dirtyFlags) != 0) {
            this.loginButton.setOnClickListener(this.mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailFieldandroidTextAttrChanged);
            this.forgotPasswordText.setOnClickListener(this.mCallback12);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordFieldandroidTextAttrChanged);
        }
        if ((196 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((194 & dirtyFlags) != 0) {
            this.emailLayout.setEnabled(emailEnabled);
        }
        if ((193 & dirtyFlags) != 0) {
            this.messageContainer.setVisibility(messageVisibility);
        }
        if ((200 & dirtyFlags) != 0) {
            this.messageContainer.setContainerData(messageData);
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, password);
        }
    }

    @Override // app.databinding.LoginBindingBase
    public void setViewModel(LoginViewModel loginViewModel) {
        // Assigned before the flag so the pass requested below reads the new model; bit 64
        // re-reads and re-registers all six flows.
        this.viewModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyChange();
        requestRebind();
    }

    @Override // ui.listener.ClickListener.IntCallback
    public final void onItemClick(int i) {
        boolean hasViewModel = false;
        if (i == 1) {
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                // The request body is built from the flow values at click time, which the text
                // watchers keep in step with the fields.
                String email = (String) loginViewModel.email.getValue();
                String password = (String) loginViewModel.password.getValue();
                Logger2.debug("input: email: " + email);
                InitLoginBody body = new InitLoginBody(email, password);
                // Runs on Dispatchers.IO inside viewModelScope, so the collection is cancelled
                // when the view model is cleared; the email is passed to LoginCollector together
                // with the body.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new LoginCollector(loginViewModel, body, email).collect(continuation));
            }
        } else if (i == 2) {
            LoginViewModel loginViewModel2 = this.viewModel;
            if (loginViewModel2 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                // Unlike the login launch, this one adds nothing to the scope's context, so it
                // runs on the scope's own dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ForgetPassCollector(loginViewModel2).collect(continuation));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
