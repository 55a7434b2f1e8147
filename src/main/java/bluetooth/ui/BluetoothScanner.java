package bluetooth.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Classic Bluetooth discovery for the test screen. Scanning starts as soon as the scanner is made:
 * devices whose name contains deviceNameFilter go to onDeviceFound until stopScan; bond state changes (10 none,
 * 11 bonding, 12 bonded) go to bondStateCallback for the scanner's whole life.
 */
public final class BluetoothScanner {
    public final String TAG = "BluetoothScanner";
    public final String deviceNameFilter = "CalbeLio";
    public final Function1<BluetoothDevice, Unit> onDeviceFound;
    public final Function1<Integer, Unit> bondStateCallback;

    private final Context context;
    private final BluetoothAdapter adapter;
    private final DeviceFoundReceiver deviceFoundReceiver;
    private final BondStateReceiver bondStateReceiver;
    private boolean scanning;

    public BluetoothScanner(Context context, Function1<BluetoothDevice, Unit> onDeviceFound,
                            Function1<Integer, Unit> bondStateCallback) {
        this.context = context;
        this.onDeviceFound = onDeviceFound;
        this.bondStateCallback = bondStateCallback;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.deviceFoundReceiver = new DeviceFoundReceiver(this);
        this.bondStateReceiver = new BondStateReceiver(this);
        // The bond state is followed for the scanner's whole life: a bond is requested only after the scan stops.
        if (adapter != null) {
            context.registerReceiver(bondStateReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        }
        startScan();
    }

    /** Registers the found-device receiver and starts discovery; does nothing while already scanning. */
    @SuppressLint("MissingPermission")
    private void startScan() {
        if (scanning) {
            return;
        }
        if (adapter == null) {
            Log.w(TAG, "startScan: no Bluetooth adapter");
            return;
        }
        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        foundFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(deviceFoundReceiver, foundFilter);
        scanning = true;
        boolean started = adapter.startDiscovery();
        Log.i(TAG, "startScan: discovery started - " + started);
    }

    /** Cancels discovery and unregisters the found-device receiver; does nothing when not scanning. */
    @SuppressLint("MissingPermission")
    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        adapter.cancelDiscovery();
        context.unregisterReceiver(deviceFoundReceiver);
        Log.i(TAG, "stopScan");
    }
}
