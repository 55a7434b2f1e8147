/*
 * Queues a series of server commands for the test device before a recording, runs the recording to
 * its result, then checks both sides. On the server the queue must be empty and its configuration
 * and logs updated. The device must show each command's effect. The log line added to the device
 * first must reach the server and be gone from the device, and the device must be off at the end.
 */
package com.welremex.calbelio.ui.performingecg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;

import device.EcgDevice;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import model.enums.EcgScreenStep;

import org.junit.Test;

import performing.ecg.PerformingEcgViewModel;

import testing.DeviceTest;

/** The server's command loop after an upload: each command the server has for the device, in turn. */
public class CommandLoopTest extends DeviceTest {

    @Test
    public void everyQueuedCommandRunsInTurnAFailingOneDoesNotStopTheLoop() {
        account.previewEnabled = false;
        device().addLogLine("Self test passed");
        long id = device.deviceId();
        backend.queueCommand(id, 103);
        // The config change is queued between commands and is checked on the device as setting
        // ShutdownTimeout with value 600.
        backend.updateDeviceConfig(id, Map.of("ShutdownTimeout", "600"));
        backend.queueCommand(id, 108);
        backend.queueCommand(id, 104);
        backend.queueCommand(id, 112, new byte[]{1, 2, 3});
        backend.queueCommand(id, 114, new byte[]{3, 0, 2});
        // Seventeen bytes, only the first and last set to 2; the device's last data request is
        // later expected to have 2 as its first duration.
        byte[] calibration = new byte[17];
        calibration[0] = 2;
        calibration[16] = 2;
        backend.queueCommand(id, 115, calibration);
        backend.queueCommand(id, 105);
        toElectrodes();
        connectDevice();
        click(R.id.start_btn);
        waitFor(R.id.performingECGFragment);
        PerformingEcgViewModel viewModel = ((PerformingECGFragment) fragment()).getPerformingViewModel();
        // Gives the whole loop up to 60 seconds; the checks below assume it has finished once
        // ECGReady is reached.
        await("the result", 60_000, () -> viewModel.currentState.getValue() == EcgScreenStep.ECGReady);

        assertEquals(List.of(), backend.pendingCommands(id));
        // The test never sets BTServiceName, so this value has to reach the server during the
        // loop.
        assertEquals("CalbeLio 1", backend.deviceConfig(id).get("BTServiceName"));
        assertTrue(backend.deviceLogs(id).stream().anyMatch(log -> new String(Base64.getMimeDecoder().decode(log),
                StandardCharsets.UTF_8).contains("Self test passed")));
        assertEquals("600", device.setting("ShutdownTimeout"));
        // The bytes queued with command 112 must be the first raw command the device received.
        assertArrayEquals(new byte[]{1, 2, 3}, device.rawCommands().get(0));
        assertEquals(1, device.commandsOfType(EcgDevice.GET_PACE_DATA).size());
        assertEquals(EcgDevice.GET_CALIBRATION_ECG_DATA, device.lastDataRequest().type());
        assertEquals(2, device.lastDataRequest().durations()[0]);
        // Packets with code 3 are dropped before comparing, so only the order of the others is
        // fixed: 6, 16 twice, 7, 12, 13, 2.
        List<Integer> uploads = backend.devicePackets(id).stream().map(Backend.DevicePacket::code)
                .filter(code -> code != 3).toList();
        assertEquals(List.of(6, 16, 16, 7, 12, 13, 2), uploads);
        assertFalse(device.logLines().contains("Self test passed"));
        assertFalse(device.isOn());
    }
}
