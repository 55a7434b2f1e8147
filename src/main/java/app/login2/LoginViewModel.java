/*
 * Backs the login screen with email and password state flows, a submit-enabled flag and a one-shot
 * event stream. The constructor starts email and password change collectors in the view-model
 * scope, then loads the stored email for the current user id into email.
 */
package app.login2;

import app.base.BaseFragViewModel;

import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import logging.Logger2;
import app.home.tasks.AppConfig;

public final class LoginViewModel extends BaseFragViewModel {

    public final LoginFacade loginApi;
    public final ElectrodeInfoFormatter generalApi;

    /**
     * The StateFlow's type is not fixed, so this one starts with the int 8 while passwordState
     * starts with null.
     */
    public final MutableStateFlow emailState = StateFlowKt.MutableStateFlow(8);

    public MutableStateFlow passwordState = StateFlowKt.MutableStateFlow(null);

    /**
     * The login email address.
     */
    public final MutableStateFlow email = StateFlowKt.MutableStateFlow("");

    /**
     * The login password value.
     */
    public final MutableStateFlow password = StateFlowKt.MutableStateFlow("");

    /**
     * True when both email and password are non-empty.
     */
    public final MutableStateFlow isSubmitEnabled = StateFlowKt.MutableStateFlow(false);

    public final MutableStateFlow isEmailEnabled = StateFlowKt.MutableStateFlow(false);

    /**
     * With no replay and no buffer, emit suspends until a subscriber receives the event, and late
     * subscribers miss earlier events.
     */
    public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * Read-only view of eventChannel for observers, so only this class can emit.
     */
    public final SharedFlow events = FlowKt.asSharedFlow(eventChannel);

    public boolean emailSent;

    public LoginViewModel(final LoginFacade loginApi, final ElectrodeInfoFormatter generalApi) {
        super();
        this.loginApi = loginApi;
        this.generalApi = generalApi;
        // Both collectors run in the view-model scope, so they are cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmailChangeCollector(this).collect(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PasswordChangeCollector(this).collect(continuation));
        if (AppConfig.isDebug) {
            String mail = "";

            if (mail.length() > 0) {
                email.setValue(mail);
            }

            password.setValue("");
        }

        // Runs after the debug block, so the stored email for the current user id replaces any
        // value that block set.
        String userEmail = this.generalApi.appSharedPreferences.getUserEmail(this.generalApi.stateModel.getUserId());
        Logger2 logger = Logger2.INSTANCE;
        logger.log("getUserEmail: email - " + userEmail);
        this.email.setValue(userEmail);
    }

    /**
     * Sets {@link #isSubmitEnabled} when both email and password are non-empty.
     */
    public void updateSubmitEnabled() {
        this.isSubmitEnabled.setValue(((CharSequence) this.email.getValue()).length() > 0 &&
                                           ((CharSequence) this.password.getValue()).length() > 0);
    }

    @Override
    public String getCustomScreenIndication() {
        // Returns "C" once emailSent is true and "B" otherwise.
        return this.emailSent ? "C" : "B";
    }
}
