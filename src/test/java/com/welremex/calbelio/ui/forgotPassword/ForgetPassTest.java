/*
 * Checks the forgot-password screen reached from login. A malformed address keeps submit off, and
 * an address with an account is sent and recorded by the backend. An unknown address shows the
 * error code and marks the field.
 */
package com.welremex.calbelio.ui.forgotPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.dialog.ErrorDialogFragment;

import backend.Backend;

import com.google.android.material.textfield.TextInputLayout;
import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import org.junit.Test;

import testing.AccountSteps;

public class ForgetPassTest extends AccountSteps {

    private void openForgotPassword() {
        setupDone();
        launch();
        waitFor(R.id.loginFragment);
        click(R.id.forgot_pass_tv);
        waitFor(R.id.forgetPassFragment);
    }

    @Test
    public void anInvalidAddressIsNotSentAndAValidOneIsRecorded() {
        backend.addAccount("anna@example.com", "Secret123!");
        openForgotPassword();
        // An address without a dot after the @ fails the check, so submit stays disabled.
        type(R.id.email_et, "anna@example");
        assertFalse(view(R.id.submit_btn).isEnabled());

        type(R.id.email_et, "anna@example.com");
        assertTrue(view(R.id.submit_btn).isEnabled());
        click(R.id.submit_btn);
        waitUntil("the e-mail sent message",
                () -> text(R.id.message_container).contains(activity.getString(R.string.email_sent)));
        // List equality also proves that exactly one request reached the backend.
        assertEquals(List.of(new Backend.ForgotPasswordRequest("anna@example.com", true)),
                backend.forgotPasswordRequests());
    }

    /** The server refuses an address it has no account for: the error dialog with the app's code, the field marked. */
    @Test
    public void anUnknownAddressShowsTheErrorCode() {
        openForgotPassword();
        type(R.id.email_et, "nobody@example.com");
        click(R.id.submit_btn);
        ErrorDialogFragment dialog = waitForDialog(ErrorDialogFragment.class);
        // The shown code is the literal prefix "Not Impl.400." followed by the backend's not-found
        // code.
        assertEquals("Not Impl.400." + Backend.ERR_NOT_FOUND,
                text(dialog.requireView().findViewById(R.id.custom_error_code_tv)));
        // String.valueOf turns a missing error into "null", so only an error of one space passes.
        assertEquals(" ", String.valueOf(((TextInputLayout) view(R.id.email_layout)).getError()));
    }
}
