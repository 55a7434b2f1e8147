package com.welremex.calbelio.ui.performingecg;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.DeviceTest;

public class CommandLoopTest extends DeviceTest {

    @Test
    public void explore() {
        account.previewEnabled = false;
        device();
        long id = device.deviceId();
        backend.queueCommand(id, 103);
        backend.queueCommand(id, 104);
        backend.updateDeviceConfig(id, java.util.Map.of("ShutdownTimeout", "600"));
        backend.queueCommand(id, 112, new byte[]{1, 2, 3});
        backend.queueCommand(id, 114, new byte[]{3, 0, 2});
        byte[] cal = new byte[17];
        cal[0] = 2; cal[16] = 2;
        backend.queueCommand(id, 115, cal);
        backend.queueCommand(id, 105);
        toElectrodes();
        connectDevice();
        click(R.id.preview_btn);
        waitFor(R.id.performingECGFragment);
        await("ready", 90000, () -> ((PerformingECGFragment) fragment()).getPerformingViewModel().currentState.getValue() == model.enums.EcgScreenStep.ECGReady);
        System.out.println("PENDING " + backend.pendingCommands(id));
        for (backend.Backend.DevicePacket p : backend.devicePackets(id)) System.out.println("PKT " + p.code() + " " + p.fields().keySet());
        System.out.println("DEV " + device.commandTypes());
        System.out.println("CFG " + device.configWritten());
        System.out.println("LOGS " + backend.deviceLogs(id));
    }
}
