/*
 * Holds a login form's name, password and e-mail as state flows, plus a validity flag and a
 * one-shot event stream. The constructor starts three collector coroutines in the view model's
 * scope, which is cancelled when the view model is cleared. It then prefills the e-mail from the
 * facade's current user details. validateForm reads the three fields and writes the result into
 * isValid.
 */
package app.customerservice;

import android.text.TextUtils;
import android.util.Patterns;

import app.base.BaseFragViewModel;
import app.facade.LoginFacade;
import app.session.UserDetails;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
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

public final class LoginViewModel extends BaseFragViewModel {
    public final LoginFacade loginApi;
    /**
     * Created with no replay and no extra buffer, so an emit suspends until every current
     * subscriber has taken the event, and an event emitted while nobody collects is lost.
     */
    public final MutableSharedFlow<CustomerDetailsEvent> eventChannel;
    /**
     * Read-only view of eventChannel for observers.
     */
    public final SharedFlow<CustomerDetailsEvent> eventFlow;
    public final MutableStateFlow<String> name;
    public final MutableStateFlow<String> password;
    public final MutableStateFlow<String> email;
    public final MutableStateFlow<Boolean> isValid;

    public LoginViewModel(LoginFacade loginApi) {
        super();
        this.loginApi = loginApi;
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(eventChannel);
        this.name = StateFlowKt.MutableStateFlow("");
        this.password = StateFlowKt.MutableStateFlow("");
        this.email = StateFlowKt.MutableStateFlow("");
        // Starts false until validateForm runs.
        this.isValid = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new QuestionFlowCollector(this).collect(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DescriptionFlowCollector(this).collect(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmailFlowCollector(this).collect(continuation));
        UserDetails userDetails = loginApi.stateModel.userDetails;
        // Throws NullPointerException when the facade has no user details, so construction fails
        // before the e-mail is set.
        Objects.requireNonNull(userDetails);
        this.email.setValue(userDetails.userName);
    }

    // The form is valid when no field is blank and the e-mail has a valid format.
    public static final void validateForm(LoginViewModel viewModel) {
        MutableStateFlow<Boolean> isValidState = viewModel.isValid;
        boolean nameBlank = StringsKt.isBlank((CharSequence) viewModel.name.getValue());
        boolean valid = true;
        // Blank means empty or whitespace only: a name of three spaces makes the form invalid even
        // though it is not empty.
        if (!nameBlank && !StringsKt.isBlank((CharSequence) viewModel.password.getValue())
                && !StringsKt.isBlank((CharSequence) viewModel.email.getValue())) {
            String emailValue = (String) viewModel.email.getValue();
            // Reached only with a non-blank e-mail, so the address pattern decides. Example: name
            // "Ann", password "x" and e-mail "ann" pass the blank checks but fail the pattern, so
            // isValid becomes false.
            if (!(!TextUtils.isEmpty(emailValue) && Patterns.EMAIL_ADDRESS.matcher(emailValue).matches())) {
                valid = false;
            }
        } else {
            valid = false;
        }
        isValidState.setValue(valid);
    }

    @Override
    public final String getCustomScreenIndication() {
        return "N";
    }
}
