package com.welremex.calbelio.ui.performingecg;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.DeviceTest;

public class FirmwareUpdateTest extends DeviceTest {

    @Test
    public void explore() {
        account.previewEnabled = false;
        device().setNextFirmwareVersion(101);
        byte[] image = new byte[3000];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        backend.setFirmware(device.deviceId(), image);
        toElectrodes();
        connectDevice();
        click(R.id.preview_btn);
        waitFor(R.id.performingECGFragment);
        await("ask", 40000, () -> dialog() != null && dialog() instanceof app.ui.dialog.ErrorDialogFragment == false);
        System.out.println("DIALOG " + dialog() + " " + dialog().getArguments());
        dialog().requireView().findViewById(R.id.ok_tv).performClick();
        await("outcome", 60000, () -> dialog() != null && "FWUUpdateSuccess FWUpdateFail".contains(String.valueOf(dialog().requireArguments().getSerializable("TYPE"))));
        System.out.println("DIALOG " + dialog().getArguments() + " fw " + device.firmwareVersion() + " img " + java.util.Arrays.equals(image, device.firmwareImage()));
        dialog().requireView().findViewById(R.id.ok_tv).performClick();
        await("ready", 40000, () -> ((PerformingECGFragment) fragment()).getPerformingViewModel().currentState.getValue() == model.enums.EcgScreenStep.ECGReady);
    }
}
