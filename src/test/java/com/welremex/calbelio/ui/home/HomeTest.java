/*
 * Signs in against prepared backend data and checks home: its messages and the update row, and
 * where perform ECG leads with no recorded ECG, with one, with symptoms skipped and for a
 * professional account. It also checks where view ECGs leads with a profile, after a stale login
 * and with no profile. messages waits for the messages scroll to fill and returns its texts.
 */
package com.welremex.calbelio.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.session.AppSession;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.profiles.ProfileFragment;

import java.util.List;

import model.enums.RecordAccess;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import testing.EcgSteps;
import testing.SignedInSteps;

/** Home: the server's main messages, and where "perform ECG" and "view ECGs" lead. */
public class HomeTest extends SignedInSteps {

    private List<String> messages() {
        HomeFragment home = (HomeFragment) fragment();
        // Messages arrive after sign-in, so reading the scroll before it has children would return
        // an empty list.
        waitUntil("messages", () -> home.getBinding().messagesScroll.getChildCount() > 0);
        return texts(home.getBinding().messagesScroll);
    }

    @Test
    public void homeShowsTheServerMessagesWithTheUpdateRowTheServerAsksFor() {
        backend.setMainMessages("en", List.of(new Backend.Message("Welcome", "Read this", List.of("One", "Two"))));
        // Home offers the update row for 3.1, while the next test's 3.0.0 counts as the latest
        // version and gives none.
        backend.setLatestVersions(null, "3.1");
        signIn();
        // containsAll ignores order and extra rows, so the title, body, both items and the update
        // text only need to appear somewhere.
        assertTrue(messages().containsAll(List.of("Welcome", "Read this", "One", "Two",
                activity.getString(R.string.main_menu_update_now))));
    }

    @Test
    public void noUpdateRowWhileTheAppIsTheLatestVersion() {
        backend.setLatestVersions(null, "3.0.0");
        signIn();
        assertFalse(messages().contains(activity.getString(R.string.main_menu_update_now)));
    }

    @Test
    public void performEcgWithoutARecordedEcgOpensTheProfileEditor() {
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profileFragment);
        assertEquals(RecordAccess.Create, ((ProfileFragment) fragment()).getViewModel().getScreenState().getValue());
    }

    @Test
    public void performEcgWithARecordedEcgGoesOnToTheNextEcgStep() {
        String profileId = addProfile("Bob", "Stone", "gender", "Male", "pacemaker", false);
        // One stored ECG sends perform ECG to symptoms instead of the profile editor.
        EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.symptomsFragment);
    }

    @Test
    public void performEcgWhenSymptomsAreSkippedOpensTheGuidanceInstructions() {
        // The same setup with skipSymptoms set goes past symptoms to the guidance instructions.
        account().skipSymptoms = true;
        String profileId = addProfile("Bob", "Stone", "gender", "Male", "pacemaker", false);
        EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.ixranixInstructionsFragment);
    }

    @Test
    public void performEcgOfAProUserOpensTheProfilesList() {
        account().professional(true);
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profilesListFragment);
    }

    @Test
    public void viewEcgsOpensTheEcgListOfTheUsersProfile() {
        addProfile("Bob", "Stone", "gender", "Male", "pacemaker", false);
        signIn();
        click(R.id.view_ecg_container);
        waitFor(R.id.viewECGsListFragment);
    }

    @Test
    public void viewEcgsAfterMinutesWithoutLoginAsksForASecurityLoginFirst() {
        addProfile("Bob", "Stone", "gender", "Male", "pacemaker", false);
        signIn();
        ((AppSession) KoinJavaComponent.get(AppSession.class)).lastLogin = System.currentTimeMillis() - 6 * 60_000;
        // lastLogin was just moved six minutes back, so view ECGs asks for the password again
        // before the list opens.
        click(R.id.view_ecg_container);
        waitFor(R.id.loginFragment);
        type(R.id.pass_et, PASSWORD);
        click(R.id.login_btn);
        waitFor(R.id.viewECGsListFragment);
    }

    @Test
    public void viewEcgsWithoutAProfileStaysOnHome() {
        signIn();
        click(R.id.view_ecg_container);
        // Waiting for the v2/profiles request proves the app looked for a profile before the
        // destination is checked.
        waitUntil("profiles asked", () -> backend.requests().stream().anyMatch(r -> r.path().equals("v2/profiles")));
        waitUntil("settled", () -> true);
        assertEquals(R.id.homeFragment, destination());
    }
}
