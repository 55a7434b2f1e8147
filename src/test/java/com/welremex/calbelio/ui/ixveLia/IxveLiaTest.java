/*
 * Checks the screen shown at launch: more info starts a view intent for the backend's more-info
 * page, and start using goes to the pairing instructions.
 */
package com.welremex.calbelio.ui.ixveLia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;
import org.robolectric.Shadows;

import testing.AppTest;

public class IxveLiaTest extends AppTest {

    @Test
    public void moreInfoOpensTheInfoLinkInABrowser() {
        launch();
        waitFor(R.id.ixveLiaFragment);
        click(R.id.more_info_tv);
        // Peeking leaves the intent in place during the wait; getNextStartedActivity then removes
        // it for the checks.
        waitUntil("a started activity", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(backend.baseUrl() + "pages/more-info", intent.getDataString());
    }

    @Test
    public void startUsingGoesToPairing() {
        launch();
        waitFor(R.id.ixveLiaFragment);
        click(R.id.start_using_btn);
        waitFor(R.id.pairingInstructionFragment);
    }
}
