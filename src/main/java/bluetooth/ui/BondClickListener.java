/*
 * Click handler for one device row: it stops the running scan through the adapter's onStopScan
 * callback, then starts bonding with the row's device.
 */
package bluetooth.ui;

import android.bluetooth.BluetoothDevice;
import android.view.View;

public final class BondClickListener implements View.OnClickListener {
    public final BluetoothDeviceAdapter adapter;
    public final BluetoothDevice device;

    public BondClickListener(BluetoothDeviceAdapter adapter, BluetoothDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        BluetoothDeviceAdapter adapter = this.adapter;
        BluetoothDevice device = this.device;
        // The scan is stopped first, so discovery is ended before pairing begins.
        adapter.onStopScan.invoke();
        device.createBond();
    }
}
