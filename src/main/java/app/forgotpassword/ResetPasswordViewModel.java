package app.forgotpassword;

import android.text.TextUtils;
import android.util.Patterns;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.models.InfoLinkModel;
import com.shltelemedicine.smartheartpro.R;
import gd.Intrinsics;
import flow.m_2;
import flow.p;
import flow.s_2;

/**
 * Holds the reset-password screen state. Reset stays disabled while the email fails the address
 * pattern or once login attempts reach 10.
 */
public final class ResetPasswordViewModel extends BaseFragViewModel {
    public final p events;
    public final m_2 eventStream;
    public final LoginFacade loginApi4;
    public s_2 emailState;
    public s_2 resetEnabled;
    public s_2 messageState;
    public s_2 messageVisibility;

    public ResetPasswordViewModel(LoginFacade passwordApi, ElectrodeInfoFormatter generalApi) {
        super();
        Intrinsics.checkNotNullParameter(passwordApi, "loginApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");
        this.loginApi4 = passwordApi;
        this.events = b2.j_2.c(0, null, 7);
        this.eventStream = new m_2<>(this.events);
        this.emailState = ae.h_2.i("");
        this.resetEnabled = ae.h_2.i(Boolean.FALSE);
        this.messageState = ae.h_2.i(null);
        this.messageVisibility = ae.h_2.i(8);
        b2.b_2.m(aa.a_2.E(this), null, 0, new AddEditTextListenersCoroutine(this, null), 3);
        s_2 emailState = this.emailState;
        // The field is prefilled with the email stored for the current user id.
        String email = generalApi.appSharedPreferences.getUserEmail(generalApi.stateModel.getUserId());
        bf.a_2.a_3 logger = bf.a_2.a;
        logger.a(Intrinsics.j(email, "getUserEmail: email - "));
        emailState.h(email);

        // Runs after the stored email is passed to emailState, so the first enabled state reflects
        // that email.
        this.updateResetEnabled();

        Integer messageRes = R.string.reset_password;
        this.showMessage(new MessageContainer.ContainerData(R.string.enter_your_email_reset_password, messageRes, 8));

        String customerServiceNumber = passwordApi.getLink(InfoLinkModel.LinkType.CustomerServiceEmail);
        logger.a(Intrinsics.j(customerServiceNumber, "customerServiceEmail - "));
        // Runs last so that, at 10 or more attempts, its contact message replaces the default one
        // shown above and reset ends up disabled.
        this.checkAttemptsExceeded();
    }

    /**
     * The limit of 10 must stay the same as in updateResetEnabled. Returns true when the limit is
     * reached.
     */
    public final boolean checkAttemptsExceeded() {
        if (this.loginApi4.state.loginAttempts >= 10) {
            Integer messageRes = null;
            int styleRes = 8;
            this.showMessage(new MessageContainer.ContainerData(R.string.please_contact_your_organization_or_customer_servic, messageRes, styleRes));
            this.resetEnabled.h(Boolean.FALSE);
            return true;
        }
        return false;
    }

    public final void updateResetEnabled() {
        s_2 resetEnabled = this.resetEnabled;
        boolean isBlank = pd.h_2.y((CharSequence) this.emailState.g());
        boolean isValid;
        if (isBlank) {
            isValid = false;
        } else {
            String email = (String) this.emailState.g();
            Intrinsics.checkNotNullParameter(email, "<this>");
            // Reset needs both a matching email address and fewer than 10 attempts. Either one
            // alone leaves it disabled.
            isValid = (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    && this.loginApi4.state.loginAttempts < 10;
        }
        resetEnabled.h(isValid);
    }

    /**
     * Every message also passes 0 to messageVisibility, which starts at 8.
     */
    public final void showMessage(MessageContainer.ContainerData messageData) {
        this.messageState.h(messageData);
        this.messageVisibility.h(0);
    }
}
