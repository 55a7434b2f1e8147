/*
 * Keeps reset-password screen state in flows: the email text, whether reset is enabled, and a
 * message with its visibility value. The constructor launches the AddEditTextListenersCoroutine
 * job, prefills the email stored for the current user id, computes enablement, shows the prompt
 * message and finally checks the retry counter. updateResetEnabled and checkAttemptsExceeded both
 * compare loginApi4.stateModel.retryCount with 10, so reset stays disabled from 10 retries on,
 * whatever the email. events is exposed read-only as eventStream.
 */
package app.forgotpassword;

import android.text.TextUtils;
import android.util.Patterns;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.models.InfoLinkModel;
import com.shltelemedicine.smartheartpro.R;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import timber.log.Timber;

public final class ResetPasswordViewModel extends BaseFragViewModel {
    public final MutableSharedFlow<Placeholder> events;
    public final SharedFlow<Placeholder> eventStream;
    public final LoginFacade loginApi4;
    public MutableStateFlow<String> emailState;
    public MutableStateFlow<Boolean> resetEnabled;
    public MutableStateFlow<MessageContainer.ContainerData> messageState;
    public MutableStateFlow<Integer> messageVisibility;

    public ResetPasswordViewModel(LoginFacade passwordApi, ElectrodeInfoFormatter generalApi) {
        super();
        Intrinsics.checkNotNullParameter(passwordApi, "loginApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");
        this.loginApi4 = passwordApi;
        // No replay and no buffer with SUSPEND overflow: an emit waits until subscribers take the
        // event, and a subscriber that arrives later never sees earlier events.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventStream = FlowKt.asSharedFlow(this.events);
        this.emailState = StateFlowKt.MutableStateFlow("");
        this.resetEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.messageState = StateFlowKt.MutableStateFlow(null);
        this.messageVisibility = StateFlowKt.MutableStateFlow(8);
        // Runs in viewModelScope, so the coroutine is cancelled when this ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddEditTextListenersCoroutine(this).invoke(continuation));
        MutableStateFlow<String> emailState = this.emailState;
        // The stored email is looked up by the current user id from the general API's state model.
        String email = generalApi.appSharedPreferences.getUserEmail(generalApi.stateModel.getUserId());
        Timber.Forest logger = Timber.Forest;
        logger.d(Intrinsics.stringPlus("getUserEmail: email - ", email));
        emailState.setValue(email);

        // Must follow the prefill so that a valid stored email enables reset at once.
        this.updateResetEnabled();

        Integer messageRes = R.string.reset_password;
        this.showMessage(new MessageContainer.ContainerData(R.string.enter_your_email_reset_password, messageRes, 8));

        // The link is fetched only for logging; nothing else here uses it.
        String customerServiceNumber = passwordApi.getLink(InfoLinkModel.LinkType.CustomerServiceEmail);
        logger.d(Intrinsics.stringPlus("customerServiceEmail - ", customerServiceNumber));
        // Runs last so that, at 10 or more retries, its message replaces the prompt and its false
        // overrides the enablement set above.
        this.checkAttemptsExceeded();
    }

    /**
     * Example: retryCount 10 shows the contact message, disables reset and returns true;
     * retryCount 9 returns false and changes no state.
     */
    public final boolean checkAttemptsExceeded() {
        if (this.loginApi4.stateModel.retryCount >= 10) {
            Integer messageRes = null;
            int styleRes = 8;
            this.showMessage(new MessageContainer.ContainerData(R.string.please_contact_your_organization_or_customer_servic, messageRes, styleRes));
            this.resetEnabled.setValue(Boolean.FALSE);
            return true;
        }
        return false;
    }

    public final void updateResetEnabled() {
        MutableStateFlow<Boolean> resetEnabled = this.resetEnabled;
        boolean isBlank = StringsKt.isBlank((CharSequence) this.emailState.getValue());
        boolean isValid;
        if (isBlank) {
            isValid = false;
        } else {
            String email = (String) this.emailState.getValue();
            Intrinsics.checkNotNullParameter(email, "<this>");
            isValid = (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    && this.loginApi4.stateModel.retryCount < 10;
        }
        resetEnabled.setValue(isValid);
    }

    public final void showMessage(MessageContainer.ContainerData messageData) {
        this.messageState.setValue(messageData);
        this.messageVisibility.setValue(0);
    }
}
