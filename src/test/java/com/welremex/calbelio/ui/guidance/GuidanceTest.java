/*
 * Walks the ECG guidance wizard with a simulated device. A profile's first ECG goes through the
 * full instructions and the chest-size choice, which is saved to the profile and sent to the
 * device. A later ECG can reopen the full instructions from the short guidance. next asserts the
 * progress step of the screen it leaves before pressing continue.
 */
package com.welremex.calbelio.ui.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.DeviceTest;

public class GuidanceTest extends DeviceTest {

    /** Continue on a wizard step, which must show the given step of the progress bar. */
    private void next(int progressStep, int nextScreen) {
        // The progress image is identified by the resource it was created from, read through
        // Robolectric's shadow.
        assertEquals(progressStep, shadowOf(((ImageView) view(R.id.step)).getDrawable()).getCreatedFromResId());
        click(R.id.continue_btn);
        waitFor(nextScreen);
    }

    @Test
    public void theFirstEcgOfAProfileGoesThroughTheFullInstructionsAndTheChestSize() {
        device();
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profileFragment);
        click(R.id.profile_save_btn);
        waitFor(R.id.ixranixInstructionsFragment);
        next(R.drawable.ic_step_3, R.id.placeTheCalbelioFragment);
        next(R.drawable.ic_step_3, R.id.identifyChestSizeFragment);
        // Continue stays off until a chest size is tapped.
        assertFalse(view(R.id.continue_btn).isEnabled());
        click(R.id.large_size);
        next(R.drawable.ic_step_3, R.id.electrodeFragment);
        assertEquals("L", backend.profile(profileId).get("beltSize"));
        assertEquals(R.drawable.ic_step_4, shadowOf(((ImageView) view(R.id.step)).getDrawable()).getCreatedFromResId());
        connectDevice();
        // The large size reaches the device as 2, against 1 in ElectrodesTest's default run.
        assertEquals(Integer.valueOf(2), device.genderAndSize());
    }

    @Test
    public void aLaterEcgWithTheShortGuidanceCanStillOpenTheFullInstructions() {
        toGetReady();
        click(R.id.view_full_instruction_tv);
        waitFor(R.id.ixranixInstructionsFragment);
        next(R.drawable.ic_step_3, R.id.placeTheCalbelioFragment);
        next(R.drawable.ic_step_3, R.id.positionElectrodeFragment);
        next(R.drawable.ic_step_3, R.id.sittingPositionFragment);
        next(R.drawable.ic_step_3, R.id.electrodeFragment);
    }
}
