package app.login2;

import app.base.BaseFragViewModel;

import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;

import coroutines.ChannelFactory;
import coroutines.CoroutineLauncher;
import flow.EventChannel;
import flow.ObservableValue;
import flow.SharedFlowWrapper;
import logging.Logger2;
import scopes.CoroutineScopes;
import state.LazyUtils;
import util.DateFormatter;

public final class LoginViewModel extends BaseFragViewModel {

    public final LoginFacade loginApi;
    public final ElectrodeInfoFormatter generalApi;

    public final ObservableValue emailState = LazyUtils.stateOf(8);

    public ObservableValue passwordState = LazyUtils.stateOf(null);

    /**
     * The login email address.
     */
    public final ObservableValue email = LazyUtils.stateOf("");

    /**
     * The login password value.
     */
    public final ObservableValue password = LazyUtils.stateOf("");

    /**
     * True when both email and password are non-empty.
     */
    public final ObservableValue isSubmitEnabled = LazyUtils.stateOf(false);

    public final ObservableValue isLoading = LazyUtils.stateOf(false);

    public final EventChannel eventChannel = ChannelFactory.create(0, null, 7);

    public final SharedFlowWrapper events = new SharedFlowWrapper<>(eventChannel);

    public boolean emailSent;

    public LoginViewModel(final LoginFacade loginApi, final ElectrodeInfoFormatter generalApi) {
        super();
        this.loginApi = loginApi;
        this.generalApi = generalApi;
        // Both collectors run in the view model's scope, so they stop when it is cleared.
        CoroutineLauncher.launch(CoroutineScopes.viewModelScope(this), null, 0, new EmailChangeCollector(this, null), 3);
        CoroutineLauncher.launch(CoroutineScopes.viewModelScope(this), null, 0, new PasswordChangeCollector(this, null), 3);
        if (DateFormatter.isDebug()) {
            String mail = "";

            if (mail.length() > 0) {
                email.setValue(mail);
            }

            password.setValue("");
        }

        // Runs after the debug block, so the stored user email replaces any prefilled value.
        String userEmail = this.generalApi.converter.convert(this.generalApi.storage.getUserEmail());
        Logger2 logger = Logger2.INSTANCE;
        logger.log("getUserEmail: email - " + userEmail);
        this.email.setValue(userEmail);
    }

    /**
     * Sets {@link #isSubmitEnabled} when both email and password are non-empty.
     */
    public static void updateSubmitEnabled(final LoginViewModel instance) {
        // Submit is enabled only when both values are non-empty; both start as empty strings, so
        // it starts disabled. The values must be CharSequence for this cast.
        instance.isSubmitEnabled.setValue(((CharSequence) instance.email.getValue()).length() > 0 &&
                                           ((CharSequence) instance.password.getValue()).length() > 0);
    }

    @Override
    public String getCustomScreenIndication() {
        // Reports "C" once the email has been sent and "B" before that.
        return this.emailSent ? "C" : "B";
    }
}
