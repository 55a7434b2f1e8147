/*
 * Runs the Bluetooth test screen against Robolectric's shadow adapter. The adapter is enabled and
 * scan/connect permissions are granted before launch, and the screen is expected to be discovering
 * once it opens. A Timber tree captures what the scan button logs. Two devices are then announced,
 * only one is listed, and tapping it stops discovery and bonds it, which the pairing label then
 * shows.
 */
package com.welremex.calbelio.test.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bluetooth.ui.BluetoothDeviceAdapter;

import com.shltelemedicine.smartheartpro.R;

import device.EcgDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTest;

import timber.log.Timber;

public class BtTestFragmentTest extends AppTest {

    @Test
    public void parsesTheSampleXmlListsTheFoundDevicesAndBondsTheOneTapped() {
        // Enabling the adapter and granting both permissions must happen before launch, because
        // discovery is asserted right after the screen opens.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        launch();
        waitFor(R.id.ixveLiaFragment);
        navHost().getNavController().navigate(R.id.btTestFragment);
        waitFor(R.id.btTestFragment);
        assertTrue(adapter.isDiscovering());

        List<String> logs = new ArrayList<>();
        // The tree keeps only message text and is planted just around the click, so the list must
        // hold exactly the one line that click logs.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(message);
            }
        };
        Timber.Forest.plant(tree);
        click(R.id.start_scan_btn);
        Timber.Forest.uproot(tree);
        assertEquals(List.of("onCreateView: Data(returnCode=0)"), logs);

        // Both devices are announced to the activity and both announcements are accepted, yet only
        // "CalbeLio 0455" should reach the list.
        EcgDevice ecg = EcgDevice.create("00:11:22:33:44:55", "CalbeLio 0455");
        EcgDevice headset = EcgDevice.create("66:77:88:99:AA:BB", "Headset");
        assertTrue(ecg.inquiryResponse(activity));
        assertTrue(headset.inquiryResponse(activity));
        // Idling the main looper applies the list updates posted by the discovery results before
        // the adapter count is read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = view(R.id.bt_devices_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        BluetoothDeviceAdapter.DeviceViewHolder row =
                (BluetoothDeviceAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("CalbeLio 0455", row.binding.mValueView.getText().toString());

        // Marking the shadow device's bond as created makes the bond request started by the tap
        // succeed, so the state reads BOND_BONDED.
        shadowOf(ecg.bluetoothDevice()).setCreatedBond(true);
        click(row.binding.mContainer);
        assertFalse(adapter.isDiscovering());
        assertEquals(BluetoothDevice.BOND_BONDED, ecg.bluetoothDevice().getBondState());
        // pair is called on the already bonded device, and the looper is idled so the screen's
        // label update is applied before it is read.
        ecg.pair(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("Paring state: BOND_BONDED", ((TextView) view(R.id.paring_state_tv)).getText().toString());
        // Both test devices are closed at the end.
        ecg.close();
        headset.close();
    }
}
