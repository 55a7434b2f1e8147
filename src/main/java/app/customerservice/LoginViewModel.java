package app.customerservice;

import android.text.TextUtils;
import android.util.Patterns;

import app.base.BaseFragViewModel;
import app.facade.LoginFacade;
import app.session.UserDetails;

import java.util.Objects;

import kotlin.text.StringsKt;

import flow.m_2;
import flow.p;
import flow.s_2;

public final class LoginViewModel extends BaseFragViewModel {
    public final LoginFacade loginApi;
    public final m_2 eventFlow;
    public final s_2 name;
    public final s_2 password;
    public final s_2 email;
    public final s_2 isValid;

    public LoginViewModel(LoginFacade loginApi) {
        super();
        this.loginApi = loginApi;
        p eventChannel = b2.j_2.c(0, null, 7);
        this.eventFlow = new m_2<>(eventChannel);
        this.name = ae.h_2.i("");
        this.password = ae.h_2.i("");
        this.email = ae.h_2.i("");
        this.isValid = ae.h_2.i(Boolean.FALSE);
        // Three collector coroutines start here, before the e-mail field is prefilled from the
        // session.
        b2.b_2.m(aa.a_2.E(this), null, 0, new QuestionFlowCollector(this, null), 3);
        b2.b_2.m(aa.a_2.E(this), null, 0, new DescriptionFlowCollector(this, null), 3);
        b2.b_2.m(aa.a_2.E(this), null, 0, new EmailFlowCollector(this, null), 3);
        UserDetails userDetails = loginApi.session.userDetails;
        // Throws NullPointerException when the session has no user details, so this model cannot
        // be built before that data exists.
        Objects.requireNonNull(userDetails);
        // The e-mail field starts with the stored user name instead of empty.
        this.email.h(userDetails.userName);
    }

    // The form is valid when no field is blank and the e-mail has a valid format.
    public static final void validateForm(LoginViewModel viewModel) {
        s_2 isValidState = viewModel.isValid;
        boolean nameBlank = StringsKt.isBlank((CharSequence) viewModel.name.g());
        boolean valid = true;
        if (!nameBlank && !StringsKt.isBlank((CharSequence) viewModel.password.g())
                && !StringsKt.isBlank((CharSequence) viewModel.email.g())) {
            String emailValue = (String) viewModel.email.g();
            if (!(!TextUtils.isEmpty(emailValue) && Patterns.EMAIL_ADDRESS.matcher(emailValue).matches())) {
                valid = false;
            }
        } else {
            valid = false;
        }
        isValidState.h(valid);
    }

    @Override
    public final String getScreenKey() {
        return "N";
    }
}
