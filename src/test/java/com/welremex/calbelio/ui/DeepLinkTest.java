/*
 * Feeds partner deep links with patient JSON to a signed-in or starting app. It checks the
 * DeepLink dialog and what OK and Cancel lead to: a new profile, an updated profile, a profile
 * form left unsaved, or nothing. With account(true) the resulting back stack passes through the
 * profiles list; with account(false) it does not. A patient ID that is not among the user's
 * profiles gives the not-permitted dialog instead. A link present at launch is held until the user
 * reaches home.
 */
package com.welremex.calbelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.enums.ErrorType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.ExternalIntentSteps;

/** J23: a deep link with patient data from a partner app. */
public class DeepLinkTest extends ExternalIntentSteps {

    /**
     * A null id is written as a JSON null, and any other id is quoted. Only the id, last name and
     * gender vary; every other field is fixed.
     */
    private static String patient(String id, String last, String gender) {
        return "{\"patientId\":" + (id == null ? "null" : "\"" + id + "\"") + ",\"patientFirstName\":\"Rita\","
                + "\"patientLastName\":\"" + last + "\",\"patientGender\":\"" + gender + "\",\"patientBeltSize\":\"L\","
                + "\"patientBirthDate\":\"1975-03-02\",\"patientHasPacemaker\":false,\"requestcontext\":\"ctx-1\"}";
    }

    @Test
    public void okOnTheDeepLinkDialogCreatesTheProfileAndOpensIt() {
        account(true);
        signIn();
        deliver("PATIENT_DATA", patient("ext-17", "Levi", "F"));
        // OK creates the profile from the link and opens the symptoms screen over the profiles
        // list and the new profile.
        ok(dialog(ErrorType.DeepLink));
        waitFor(R.id.symptomsFragment);
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment, R.id.profilesListFragment, R.id.profileFragment,
                R.id.symptomsFragment), backStack());
        // The backend's first stored profile for the user must carry the link's last name.
        assertEquals("Levi", backend.profiles(EMAIL).get(0).get("lastName"));
        waitUntil("loading removed", () -> !activity.getLoadingDisplayed());
    }

    @Test
    public void aPatientOfAnotherUserShowsTheNotPermittedDialog() {
        account(false);
        addProfile("Dana", "Cohen");
        signIn();
        // The account holds only "Dana Cohen", so the linked ID is not one of the user's patients.
        deliver("PATIENT_DATA", patient("someone-else", "Levi", "F"));
        dialog(ErrorType.DeepLinkNotPermitted);
        assertFalse(activity.getLoadingDisplayed());
    }

    @Test
    public void aDeepLinkForTheUsersOwnPatientUpdatesTheProfileFromAnyScreen() {
        account(false);
        String id = addProfile("Rita", "Cohen");
        signIn();
        // Starting on the information screen shows the link is handled away from home too.
        openInformation();
        deliver("PATIENT_DATA", patient(id, "Levi", "F"));
        ok(dialog(ErrorType.DeepLink));
        // OK pops back to home and waits 500 ms before it looks for the home screen.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor(R.id.symptomsFragment);
        // For an existing profile, no profile screen is stacked: the symptoms screen sits directly
        // on home. The belt size from the link is saved along with the name.
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment, R.id.symptomsFragment), backStack());
        assertEquals("Levi", backend.profile(id).get("lastName"));
        assertEquals("L", backend.profile(id).get("beltSize"));
    }

    @Test
    public void incompletePatientDataOpensANewProfileFormWithoutSavingIt() {
        account(true);
        signIn();
        // Gender "X" is what makes the data incomplete here. The form opens, but no profile is
        // saved.
        deliver("PATIENT_DATA", patient("ext-17", "Levi", "X"));
        ok(dialog(ErrorType.DeepLink));
        waitFor(R.id.profileFragment);
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment, R.id.profilesListFragment, R.id.profileFragment),
                backStack());
        assertTrue(backend.profiles(EMAIL).isEmpty());
        waitUntil("loading removed", () -> !activity.getLoadingDisplayed());
    }

    @Test
    public void cancelOnTheDeepLinkDialogLeavesEverythingAsItWas() {
        account(true);
        signIn();
        deliver("PATIENT_DATA", patient("ext-17", "Levi", "F"));
        cancel(dialog(ErrorType.DeepLink));
        // Cancel leaves no spinner, an unchanged back stack and no stored profile.
        assertFalse(activity.getLoadingDisplayed());
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment), backStack());
        assertTrue(backend.profiles(EMAIL).isEmpty());
    }

    @Test
    public void aDeepLinkThatStartsTheAppIsHandledOnceTheUserReachesHome() {
        account(true);
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("PATIENT_DATA", patient("ext-17", "Levi", "F")));
        // No dialog is shown before login. The held link only produces the dialog once logIn
        // reaches home.
        assertFalse(anyDialog());
        logIn();
        dialog(ErrorType.DeepLink);
    }
}
