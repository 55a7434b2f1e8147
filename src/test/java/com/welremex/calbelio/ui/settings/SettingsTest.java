/*
 * Checks that choices made on the settings screen persist. Switches are read back after leaving
 * and reopening the screen, the send-to-myself choice also after logging out and in. The guidance
 * choice is made through its dialog and checked in the stored preferences. reopenSettings goes
 * back home and opens settings again, so the new screen shows what was saved rather than what the
 * old view held. The guidance label also depends on the account's allowSkipGuidanceScreen flag.
 */
package com.welremex.calbelio.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.session.AppSession;

import com.shltelemedicine.smartheartpro.R;

import guidance.GuidanceDialog;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import testing.AppTest;
import testing.MenuSteps;

public class SettingsTest extends AppTest {

    private void openSettings() {
        openFromDrawer(R.id.settings_side_nav_item);
        waitFor(R.id.settingsFragment);
    }

    private void reopenSettings() {
        // Back from settings goes to home first.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(R.id.homeFragment);
        openSettings();
    }

    private boolean checked(int id) {
        return ((Checkable) view(id)).isChecked();
    }

    private String guidanceText() {
        return ((TextView) view(R.id.settings_guidance_text)).getText().toString();
    }

    /** Opens the guidance-type dialog, picks mini (or full) guidance and submits. */
    private void chooseGuidance(boolean mini) {
        click(R.id.settings_guidance_row);
        Fragment settings = fragment();
        // The dialog is a child fragment of settings and is waited on both ways, so the label read
        // after this call already reflects the submitted choice.
        waitUntil("the guidance dialog", () -> settings.getChildFragmentManager().findFragmentByTag("") != null);
        GuidanceDialog dialog = (GuidanceDialog) settings.getChildFragmentManager().findFragmentByTag("");
        // Mini guidance is the no_rb button and full guidance the yes_rb button.
        click(dialog.requireView().findViewById(mini ? R.id.no_rb : R.id.yes_rb));
        click(dialog.requireView().findViewById(R.id.submit_tv));
        waitUntil("the dialog to close", () -> settings.getChildFragmentManager().findFragmentByTag("") == null);
    }

    @Test
    public void theAutoSendSwitchIsStoredAndReadBack() {
        MenuSteps.signIn(this);
        openSettings();
        // On by default.
        assertTrue(checked(R.id.settings_phone_switch));
        click(R.id.settings_phone_switch);
        reopenSettings();
        assertFalse(checked(R.id.settings_phone_switch));
        // Turning settings_phone_switch off is stored as isSoundEnabled false.
        assertFalse(MenuSteps.preferences().isSoundEnabled());
    }

    @Test
    public void theSendToMyselfSwitchIsSavedOnTheServerAndReadBackAtLogin() {
        MenuSteps.signIn(this);
        openSettings();
        assertFalse(checked(R.id.settings_send_to_myself_switch));
        click(R.id.settings_send_to_myself_switch);
        // The choice must reach the server before logging out, so login can read it back.
        waitUntil("the saved choice", () -> backend.account(MenuSteps.EMAIL).sendReportsByEmail);
        openFromDrawer(R.id.logout_side_nav_item);
        waitFor(R.id.loginFragment);
        type(R.id.email_et, MenuSteps.EMAIL);
        type(R.id.pass_et, MenuSteps.PASSWORD);
        click(R.id.login_btn);
        waitFor(R.id.homeFragment);
        openSettings();
        assertTrue(checked(R.id.settings_send_to_myself_switch));
    }

    @Test
    public void theGuidanceDialogSetsTheGuidance() {
        // Only this test lets the account skip guidance, so only here does the mini choice show in
        // the label.
        backend.addAccount(MenuSteps.EMAIL, MenuSteps.PASSWORD).allowSkipGuidanceScreen = true;
        MenuSteps.signIn(this);
        openSettings();
        assertEquals("Full guidance", guidanceText());
        chooseGuidance(true);
        String userId = ((AppSession) KoinJavaComponent.get(AppSession.class)).getUserId();
        // Mini guidance is stored as isGuidanceTypeEnabled true for the signed-in user's id.
        assertTrue(MenuSteps.preferences().isGuidanceTypeEnabled(userId));
        assertEquals("Mini guidance", guidanceText());
        reopenSettings();
        assertEquals("Mini guidance", guidanceText());
        chooseGuidance(false);
        assertFalse(MenuSteps.preferences().isGuidanceTypeEnabled(userId));
        assertEquals("Full guidance", guidanceText());
    }

    @Test
    public void miniGuidanceIsShownOnlyWhereTheAccountAllowsIt() {
        MenuSteps.signIn(this);
        openSettings();
        chooseGuidance(true);
        // Without allowSkipGuidanceScreen set to true, the label stays Full guidance after
        // choosing mini.
        assertEquals("Full guidance", guidanceText());
    }

    @Test
    public void editProfileOpensTheProfileEditor() {
        MenuSteps.signIn(this);
        openSettings();
        click(R.id.settings_edit_profile_row);
        waitFor(R.id.profileFragment);
        Bundle args = navHost().getNavController().getCurrentBackStackEntry().getArguments();
        // Opened from settings, the editor gets fromSettings true and no userProfile argument.
        assertTrue(args.getBoolean("fromSettings"));
        assertEquals(null, args.getSerializable("userProfile"));
    }
}
