/*
 * Checks the screen for an ECG the backend finds unreadable. openUnreadableScreen stores a
 * zero-rate ECG, asserts that the backend's analysis marks it unreadable, logs in and navigates to
 * the screen with a NotificationDto argument. The ecg field carries that stored ECG into the test
 * body, whose two buttons are then followed.
 */
package com.welremex.calbelio.ui.ecgunreadable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.dorrabex.DorraBexFragment;
import com.welremex.calbelio.ui.models.NotificationDto;

import java.util.List;

import org.junit.Test;

import testing.AppTest;
import testing.EcgSteps;

public class EcgUnreadableTest extends AppTest {

    private Backend.Ecg ecg;

    /**
     * A flat-line recording the server finds unreadable; the screen opens as the recording screen opens it when the
     * server's push says so (PerformingECGFragment, CommandEvent.PushArrived).
     */
    private void openUnreadableScreen() {
        String profileId = EcgSteps.accountWithProfile(backend);
        ecg = EcgSteps.storeEcg(backend, profileId, 0, List.of(), "");
        assertTrue(ecg.analysis.unreadable());
        EcgSteps.logIn(this);
        Bundle args = new Bundle();
        args.putSerializable("notification", new NotificationDto("ECG", "Your ECG could not be read", ecg.id,
                profileId, false));
        navHost().getNavController().navigate(R.id.ecgUnreadableFragment, args);
        waitFor(R.id.ecgUnreadableFragment);
    }

    @Test
    public void viewOpensTheResultOfTheUnreadableEcg() {
        openUnreadableScreen();
        click(R.id.view_ecg_btn);
        waitFor(R.id.DorraBexFragment);
        // The test waits until the view model holds the loaded ECG, so the checks below run on the
        // filled screen.
        waitUntil("the result", () -> ((DorraBexFragment) fragment()).getDorraBexViewModel().getLoadedEcg() != null);
        // Opening the result from this screen also marks the ECG as viewed in the backend.
        assertTrue(backend.ecg(ecg.id).viewed());
        // With no readable data, the measurements card shows its empty indication instead of
        // values.
        assertEquals(View.VISIBLE, view(R.id.measurements_ecg_view).findViewById(R.id.empty_indication)
                .getVisibility());
    }

    @Test
    public void recordAgainGoesBackHome() {
        openUnreadableScreen();
        click(R.id.reperform_btn);
        waitFor(R.id.homeFragment);
    }
}
