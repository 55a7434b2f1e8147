/*
 * Drives MainActivity's drawer and toolbar for a signed-in user, opening each drawer entry and
 * returning home with the back icon. It also ends the session on the server to get the
 * session-ended dialog, whose OK leads to login. It makes the server refuse a profile save to get
 * an error dialog showing a code.
 */
package com.welremex.calbelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.dialog.ErrorDialogFragment;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.SignedInSteps;

/** The drawer and toolbar of MainActivity, and the session-ended and error dialogs every screen shows. */
public class DrawerTest extends SignedInSteps {

    @Test
    public void theDrawerOpensEachScreenAndTheBackIconReturnsHome() {
        signIn();
        // Each pair is a drawer item and the destination it must open; the loop returns home after
        // every entry before opening the next.
        int[][] entries = {{R.id.information_side_nav_item, R.id.informationFragment},
                {R.id.settings_side_nav_item, R.id.settingsFragment},
                {R.id.customer_service_side_nav_item, R.id.customerServiceFragment},
                {R.id.help_side_nav_item, R.id.helpFragment}};
        for (int[] entry : entries) {
            openFromDrawer(entry[0]);
            waitFor(entry[1]);
            click(R.id.left_icon);
            waitFor(R.id.homeFragment);
        }
        openFromDrawer(R.id.calbelio_home_side_nav_item);
        assertEquals(R.id.homeFragment, destination());
    }

    @Test
    public void anEndedSessionShowsTheSessionEndedDialogAndLogsOut() {
        signIn();
        // Revoking the long-term tokens and expiring the access tokens leaves the next request
        // with nothing to renew. Tapping perform ECG then triggers the session-ended dialog.
        backend.revokeLongTermTokens(EMAIL);
        backend.expireAccessTokens();
        click(R.id.perform_ecg_container);
        ErrorDialogFragment dialog = waitForErrorDialog();
        click(dialog.getBinding().okButton);
        waitFor(R.id.loginFragment);
    }

    @Test
    public void aServerErrorShowsTheErrorDialogWithItsCode() {
        // With zero profiles allowed, saving the new profile is refused by the backend.
        account().maxProfiles(0);
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profileFragment);
        type(R.id.profile_first_name_et, "Anna");
        type(R.id.profile_last_name_et, "Berg");
        click(R.id.female_id);
        click(R.id.right_first_icon);
        ErrorDialogFragment dialog = waitForErrorDialog();
        String code = dialog.getBinding().customErrorCodeText.getText().toString();
        // Only the code's ".400.6" ending is checked; the part before it may vary.
        assertTrue(code, code.endsWith(".400.6"));
    }
}
