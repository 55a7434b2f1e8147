/*
 * Delivers pushes about a ready ECG in various app states. In the foreground, the PushNotification
 * dialog's OK opens the results over home, the ECG list and, for account(true), the profiles list.
 * An unknown ECG leaves home unchanged. A push received before login waits until home. In the
 * background a notification is posted, and its tap shows the dialog. During a recording no dialog
 * appears; the push goes to the facade's notification flow instead.
 */
package com.welremex.calbelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;

import app.facade.EcgFacade;
import app.ui.dialog.ErrorDialogFragment;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.models.NotificationDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import model.enums.DisplayedFragment;
import model.enums.ErrorType;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Shadows;

import testing.EcgSteps;
import testing.ExternalIntentSteps;

/** J23: a push for a ready ECG. */
public class PushTest extends ExternalIntentSteps {

    /**
     * Set by accountWithEcg; every test sends pushes for this profile and, except the unknown-ECG
     * case, this ECG.
     */
    private String profileId;
    private String ecgId;

    private void accountWithEcg(boolean professional) {
        account(professional);
        profileId = addProfile("Rita", "Levi");
        // The ECG is stored on the backend before sign-in, so the push refers to a record the
        // server has.
        ecgId = EcgSteps.storeEcg(backend, profileId, 72, List.of(), "").id;
    }

    @Test
    public void aPushForAStoredEcgOpensItsResultsOverHomeProfilesAndEcgList() {
        accountWithEcg(true);
        signIn();
        pushArrives(ecgId, profileId);
        ErrorDialogFragment dialog = dialog(ErrorType.PushNotification);
        assertEquals("ECG ready", dialog.getBinding().titleText.getText().toString());
        assertEquals("A new ECG result is ready", dialog.getBinding().bodyText.getText().toString());
        ok(dialog);
        // The results screen must sit over home, the profiles list and the ECG list, not directly
        // over home.
        waitFor(R.id.DorraBexFragment);
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment, R.id.profilesListFragment,
                R.id.viewECGsListFragment, R.id.DorraBexFragment), backStack());
        waitUntil("loading removed", () -> !activity.getLoadingDisplayed());
    }

    @Test
    public void forAUserWithoutProfilesListTheResultsOpenOverHomeAndTheEcgListFromAnyScreen() {
        accountWithEcg(false);
        signIn();
        openInformation();
        pushArrives(ecgId, profileId);
        ok(dialog(ErrorType.PushNotification));
        waitFor(R.id.DorraBexFragment);
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment, R.id.viewECGsListFragment,
                R.id.DorraBexFragment), backStack());
    }

    @Test
    public void aPushForAnEcgTheServerDoesNotHaveLeavesHomeAsItWas() {
        accountWithEcg(true);
        signIn();
        pushArrives("no-such-ecg", profileId);
        ok(dialog(ErrorType.PushNotification));
        // After OK, the spinner must clear and nothing may be pushed onto home when the server
        // lacks the ECG.
        waitUntil("loading removed", () -> !activity.getLoadingDisplayed());
        assertEquals(List.of(R.id.splashFragment, R.id.homeFragment), backStack());
    }

    @Test
    public void aPushOnAScreenThatTakesNoExternalEventsWaitsUntilHome() {
        accountWithEcg(false);
        // Pushing before login means the push lands on a screen that takes no external events, so
        // no dialog shows until logIn reaches home.
        start(null);
        pushArrives(ecgId, profileId);
        assertFalse(anyDialog());
        logIn();
        dialog(ErrorType.PushNotification);
    }

    @Test
    public void aPushInTheBackgroundPostsANotificationWhoseTapShowsTheDialog() {
        accountWithEcg(false);
        signIn();
        // In the background, pushReceived posts a notification rather than showing a dialog.
        // Delivering the notification's saved content intent brings the dialog up.
        inForeground(false);
        pushReceived(ecgId, profileId);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("ECG ready", notification.extras.getString(Notification.EXTRA_TITLE));
        deliver(Shadows.shadowOf(notification.contentIntent).getSavedIntent());
        dialog(ErrorType.PushNotification);
    }

    @Test
    public void aPushDuringARecordingGoesToTheRecordingWithoutADialog() throws Exception {
        accountWithEcg(false);
        signIn();
        List<NotificationDto> received = new ArrayList<>();
        EcgFacade facade = KoinJavaComponent.get(EcgFacade.class);
        // The Unconfined dispatcher starts the collector right away in the calling thread, so it
        // is subscribed before the push is sent.
        Job collector = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> facade.getPushHandler().getNotifications().collect((n, c2) -> {
                    received.add(n);
                    return Unit.INSTANCE;
                }, c));
        // With PerformingEcg marked as the current screen, the push must reach the flow as a
        // readable notification for this ECG and show no dialog.
        activity.setCurrentDisplayedFrag(DisplayedFragment.PerformingEcg);
        pushArrives(ecgId, profileId);
        // The collector is cancelled once the push has been sent, before the checks run.
        collector.cancel(null);
        assertEquals(ecgId, received.get(0).getEcgId());
        assertTrue(received.get(0).isEcgReadable());
        assertFalse(anyDialog());
    }
}
