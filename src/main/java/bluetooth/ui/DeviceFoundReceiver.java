package bluetooth.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles discovery broadcasts. Each found device is logged with its name and address, and the
 * scanner's onDeviceFound gets the device only if its name contains deviceNameFilter. The end of
 * discovery is only logged.
 */
public final class DeviceFoundReceiver extends BroadcastReceiver {
    public final BluetoothScanner viewModel;

    public DeviceFoundReceiver(BluetoothScanner viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is read without a null check.
        String action = intent.getAction();
        if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {
            BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            // A FOUND broadcast without a device extra is ignored.
            if (device != null) {
                BluetoothScanner viewModel = this.viewModel;
                String deviceName = device.getName();
                String macAddress = device.getAddress();
                Log.i(viewModel.TAG, "device - " + deviceName + ", macAddress - " + macAddress);
                boolean containsFilter = false;
                // The match is case-sensitive and devices without a name are dropped. With the
                // filter "ECG", "MyECG-01" passes, but "myecg" and a null name do not.
                if (deviceName != null && StringsKt.contains(deviceName, viewModel.deviceNameFilter, false)) {
                    containsFilter = true;
                }
                if (containsFilter) {
                    viewModel.onDeviceFound.invoke(device);
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_FINISHED", action)) {
            Log.i(this.viewModel.TAG, "ACTION_DISCOVERY_FINISHED");
            return;
        }
    }
}
