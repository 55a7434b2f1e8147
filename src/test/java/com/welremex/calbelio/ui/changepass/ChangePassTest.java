/*
 * Drives the change-password screen reached from an expired-password login. A correct change
 * stores the new password, returns to login and lets the new password log in. A wrong current
 * password shows an error message and changes nothing. The strength meter and the input rules are
 * checked next, and rejected input must send nothing to the backend.
 */
package com.welremex.calbelio.ui.changepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.ui.dialog.PasswordExpiredDialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.AccountSteps;

public class ChangePassTest extends AccountSteps {

    /** A returning user whose password has expired logs in: the dialog leads to the change-password screen. */
    private void expiredPasswordLogin() {
        backend.addAccount("anna@example.com", "Secret123!").passwordExpired(true);
        setupDone();
        launch();
        logIn("anna@example.com", "Secret123!");
        PasswordExpiredDialogFragment dialog = waitForDialog(PasswordExpiredDialogFragment.class);
        clickIn(dialog, R.id.on_confirm_btn);
        waitFor(R.id.changePassFragment);
    }

    /**
     * Fills the current, new and confirm fields in that order, then taps change. Each call
     * overwrites what the previous call typed.
     */
    private void change(String current, String next, String confirm) {
        type(R.id.old_pass_et, current);
        type(R.id.new_pass_et, next);
        type(R.id.confirm_new_pass_et, confirm);
        click(R.id.change_pass_btn);
    }

    @Test
    public void anExpiredPasswordIsChangedAndTheNewOneLogsIn() {
        expiredPasswordLogin();
        change("Secret123!", "Better456#", "Better456#");
        // After a successful change the app returns to login rather than home, so the user logs in
        // again with the new password.
        waitFor(R.id.loginFragment);
        assertEquals("Better456#", backend.account("anna@example.com").password());
        logIn("anna@example.com", "Better456#");
        waitFor(R.id.homeFragment);
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        expiredPasswordLogin();
        change("NotMine123!", "Better456#", "Better456#");
        // The server's refusal shows as a message on the screen, and both the screen and the
        // stored password stay as they were.
        waitUntil("the error message", () -> text(R.id.message_container)
                .contains(activity.getString(R.string.error_while_trying_to_change_password)));
        assertEquals(R.id.changePassFragment, destination());
        assertEquals("Secret123!", backend.account("anna@example.com").password());
    }

    /** The app's rules: 8+ characters, upper, lower, digit and a special character; both new fields equal. */
    @Test
    public void passwordRulesAndStrengthMeter() {
        expiredPasswordLogin();
        type(R.id.new_pass_et, "abc");
        // "abc" is weak, "Abcdefg1" is only fair because it lacks a special character, and adding
        // "!" makes it excellent.
        assertEquals(activity.getString(R.string.weak), text(R.id.pass_strength_tv));
        type(R.id.new_pass_et, "Abcdefg1");
        assertEquals(activity.getString(R.string.fair), text(R.id.pass_strength_tv));
        type(R.id.new_pass_et, "Abcdefg1!");
        assertEquals(activity.getString(R.string.excellent), text(R.id.pass_strength_tv));

        // The request count taken here shows that none of the three rejected attempts below
        // reaches the backend.
        int before = backend.requests().size();
        change("Secret123!", "Abcdefg1", "Abcdefg1");
        // "Abcdefg1" has no special character, so the new-password field is marked.
        waitUntil("the new-password field marked", () -> ((TextInputLayout) view(R.id.new_pass_layout)).getError() != null);
        // The new and confirm fields differ only in their last character, which is enough for the
        // mismatch message.
        change("Secret123!", "Abcdefg1!", "Abcdefg1?");
        waitUntil("the mismatch message",
                () -> text(R.id.message_container).contains(activity.getString(R.string.passwords_not_match)));
        // A current password of "short" is under eight characters, so the old-password field is
        // marked before anything is sent.
        change("short", "Abcdefg1!", "Abcdefg1!");
        waitUntil("the old-password field marked", () -> ((TextInputLayout) view(R.id.oldPass_layout)).getError() != null);
        assertEquals("nothing sent", before, backend.requests().size());
        assertNotNull(backend.account("anna@example.com"));
        // The account must still be flagged as expired, since no change went through.
        assertTrue(backend.account("anna@example.com").passwordExpired);
    }
}
