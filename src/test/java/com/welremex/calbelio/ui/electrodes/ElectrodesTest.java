/*
 * Checks the electrode screen with a simulated device. A good connection is stored in the session
 * and the preferences and moves on to the preview. A lead off with low battery raises dialogs in a
 * set order, and with the preview off the start button goes to recording. viewModel reads the
 * screen's ElectrodeViewModel, whose live values hold the connection, battery and contact state.
 */
package com.welremex.calbelio.ui.electrodes;

import static org.junit.Assert.assertEquals;

import app.electrodes.ElectrodeViewModel;
import app.session.AppSession;
import app.storage.AppPreferences;

import com.shltelemedicine.smartheartpro.R;

import device.EcgDevice;

import model.enums.ConnectionState;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import testing.DeviceTest;

public class ElectrodesTest extends DeviceTest {

    private ElectrodeViewModel viewModel() {
        return ((ElectrodesFragment) fragment()).getElectrodeViewModel();
    }

    @Test
    public void theDeviceConnectsAndWithAllElectrodesOnTheCheckGoesToThePreview() {
        device();
        toElectrodes();
        connectDevice();
        AppSession session = KoinJavaComponent.get(AppSession.class);
        assertEquals(device.deviceId(), session.deviceInfo.getCalbeLioDeviceId());
        assertEquals(device.firmwareVersion(), session.calbeLioInfo.getFirmwareVersion());
        assertEquals(device.deviceId(), ((AppPreferences) KoinJavaComponent.get(AppPreferences.class))
                .getDeviceInfo().getCalbeLioDeviceId());
        // The screen writes a gender-and-size value on connect; it is 1 here and 2 in GuidanceTest
        // after the large chest size is chosen.
        assertEquals(Integer.valueOf(1), device.genderAndSize());
        assertEquals(ConnectionState.Ready, viewModel().getConnectionState().getValue());
        assertEquals(Boolean.TRUE, viewModel().getBatteryOk().getValue());
        assertEquals(Boolean.TRUE, viewModel().getContactOk().getValue());
        // The electrode status is read as Base64 before leaving, and the session must hold the
        // same string once the preview opens.
        String status = viewModel().getElectrodeStatus().getBase64();
        click(R.id.preview_btn);
        waitFor(R.id.ecgPreviewFragment);
        assertEquals(status, session.electrodeStatus);
    }

    @Test
    public void aLeadOffShowsTheDialogThenTheBubbleOfThatElectrode() {
        device().setElectrodeContact(EcgDevice.Electrode.LL, false);
        device.setBatteryPercentage(10);
        toElectrodes();
        connectDevice();
        // The battery dialog at 10 percent comes first, before any electrode warning.
        assertEquals(R.string.battery_is_low, dialog().requireArguments().getInt("TITLE"));
        dialog().dismiss();
        assertEquals(ConnectionState.CheckElectrodes, viewModel().getConnectionState().getValue());
        click(R.id.preview_btn);
        // With LL off, the first preview press gives the general warning and the second the bubble
        // for that electrode, while the screen stays put.
        assertEquals(R.string.make_sure_electrodes_are_green, dialog().requireArguments().getInt("TITLE"));
        dialog().dismiss();
        click(R.id.preview_btn);
        assertEquals(R.string.bubble_waist2, dialog().requireArguments().getInt("TITLE"));
        assertEquals(R.id.electrodeFragment, destination());
    }

    @Test
    public void withoutThePreviewTheCheckGoesToTheRecording() {
        account.previewEnabled = false;
        device();
        toElectrodes();
        connectDevice();
        click(R.id.start_btn);
        waitFor(R.id.performingECGFragment);
    }
}
