/*
 * Checks where the remarks step's continue button leads, depending on whether the account allows
 * skipping guidance and whether short guidance is stored as preferred for that account.
 */
package com.welremex.calbelio.ui.remarks;

import app.storage.AppPreferences;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import testing.AppTest;
import testing.EcgSteps;

public class RemarksTest extends AppTest {

    /** A profile with ECGs; past the symptoms step with "no symptoms", to the remarks step. */
    private void openRemarks(boolean skipAllowed, boolean shortGuidancePreferred) {
        // The account is created first, since the guidance preference is stored under its id.
        String profileId = EcgSteps.accountWithProfile(backend);
        EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        backend.account(EcgSteps.EMAIL).allowSkipGuidanceScreen = skipAllowed;
        ((AppPreferences) KoinJavaComponent.get(AppPreferences.class))
                .setGuidanceTypeEnabled(backend.account(EcgSteps.EMAIL).id, shortGuidancePreferred);
        EcgSteps.startRecording(this);
        // No symptoms, then continue, reaches the remarks step.
        click(R.id.no_symptoms);
        click(R.id.continue_btn);
        waitFor(R.id.remarksFragment);
    }

    @Test
    public void nextShowsTheGuidance() {
        openRemarks(true, false);
        click(R.id.continue_btn);
        // Allowed but not preferred: the full guidance screen still follows.
        waitFor(R.id.ixranixInstructionsFragment);
    }

    @Test
    public void nextSkipsTheGuidanceWhenAllowedAndPreferred() {
        openRemarks(true, true);
        click(R.id.continue_btn);
        waitFor(R.id.getReadyFragment);
    }
}
