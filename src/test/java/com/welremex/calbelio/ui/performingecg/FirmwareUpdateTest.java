/*
 * Offers a firmware image from the test server after a recording and checks how the update goes
 * once the user accepts it. Dialog types are collected into a shared set while polling. That way a
 * dialog that has already closed, such as the progress one, can still be checked after the wait
 * for a later one. One test lets the write finish and the device reboot into the new version; the
 * other cuts the connection partway and expects the failure dialog and no reboot.
 */
package com.welremex.calbelio.ui.performingecg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.shltelemedicine.smartheartpro.R;

import java.util.LinkedHashSet;
import java.util.Set;

import model.enums.EcgScreenStep;

import org.junit.Test;

import performing.ecg.PerformingEcgViewModel;

import testing.DeviceTest;

public class FirmwareUpdateTest extends DeviceTest {
    /**
     * Insertion ordered and kept for the whole test; awaitFirmwareDialog only ever adds to it.
     */
    private final Set<String> shown = new LinkedHashSet<>();
    private final byte[] image = new byte[60_000];

    /** The firmware dialogs shown so far, by type, noted while waiting for one of the given type. */
    private void awaitFirmwareDialog(String type) {
        // Each poll records the current dialog's TYPE argument, if there is one, and succeeds once
        // the wanted type has been seen at any point.
        await(type, 60_000, () -> {
            DialogFragment d = dialog();
            if (d != null && d.getArguments() != null && d.getArguments().get("TYPE") != null) {
                shown.add(String.valueOf(d.getArguments().get("TYPE")));
            }
            return shown.contains(type);
        });
    }

    /** The server has firmware for the device; the recording ends and the user accepts the update. */
    private void acceptTheUpdate() {
        for (int i = 0; i < image.length; i++) {
            // A varying pattern, so a chunk written at the wrong offset fails the byte comparison:
            // index 1 gives 7, index 256 gives 1793, stored as byte 1.
            image[i] = (byte) (i * 7 + i / 256);
        }
        backend.setFirmware(device.deviceId(), image);
        account.previewEnabled = false;
        toElectrodes();
        connectDevice();
        click(R.id.start_btn);
        waitFor(R.id.performingECGFragment);
        awaitFirmwareDialog("DoYouAcceptFWUpdate");
        // OK on the offer dialog starts the update.
        click(dialog().requireView().findViewById(R.id.ok_tv));
    }

    private void okAndAwaitTheResult() {
        // Taken while the recording fragment is current; after OK on the final firmware dialog the
        // screen has 40 seconds to reach ECGReady.
        PerformingEcgViewModel viewModel = ((PerformingECGFragment) fragment()).getPerformingViewModel();
        click(dialog().requireView().findViewById(R.id.ok_tv));
        await("the result", 40_000, () -> viewModel.currentState.getValue() == EcgScreenStep.ECGReady);
    }

    @Test
    public void theAcceptedFirmwareIsWrittenToTheDeviceWhichBootsIt() {
        // The device reports version 101 after it boots the new image.
        device().setNextFirmwareVersion(101);
        acceptTheUpdate();
        awaitFirmwareDialog("FWUUpdateSuccess");
        assertTrue(shown.contains("FWUpdateInProgress"));
        assertArrayEquals(image, device.firmwareImage());
        assertEquals(101, device.firmwareVersion());
        assertEquals(1, device.reboots());
        okAndAwaitTheResult();
    }

    @Test
    public void aDeviceLostDuringTheUpdateShowsTheFailure() {
        device();
        acceptTheUpdate();
        // Waits for more than 20 chunks so the connection is lost in the middle of the write.
        await("the first chunks", 20_000, () -> device.firmwareChunks() > 20);
        device.disconnect();
        awaitFirmwareDialog("FWUpdateFail");
        assertTrue(shown.contains("FWUpdateInProgress"));
        // A failed update must leave the device without a reboot.
        assertEquals(0, device.reboots());
        okAndAwaitTheResult();
    }
}
