/*
 * Listens for bond-state broadcasts and forwards the new state to the scanner's bondStateCallback.
 * Other actions are ignored. The numbers 10, 11 and 12 are Android's BluetoothDevice constants
 * BOND_NONE, BOND_BONDING and BOND_BONDED, as the log lines show.
 */
package bluetooth.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;


public final class BondStateReceiver extends BroadcastReceiver {
    public final BluetoothScanner viewModel;

    public BondStateReceiver(BluetoothScanner viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which matches no branch, so the method returns
        // without reading any extras.
        String action = intent == null ? null : intent.getAction();
        BluetoothDevice device = null;
        if (intent != null) {
            device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        }
        if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", action)) {
            // A missing extra yields -1, which the negative-state branch logs as an error without
            // calling the callback.
            int state = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            Timber.Forest logger = Timber.Forest;
            logger.d(Intrinsics.stringPlus("paringStateReceiver - ", state));
            if (state < 0) {
                logger.e("paringStateReceiver - Not expected state !!!");
                return;
            } else if (state == 11) {
                this.viewModel.bondStateCallback.invoke(11);
                logger.d("paringStateReceiver - BOND_BONDING");
                return;
            } else if (state == 12) {
                this.viewModel.bondStateCallback.invoke(12);
                logger.d("paringStateReceiver - BOND_BONDED");
                return;
            } else if (state == 10) {
                this.viewModel.bondStateCallback.invoke(10);
                logger.d("paringStateReceiver - BOND_NONE");
                return;
            } else {
                // Any other non-negative value, such as 13, is logged through Log with the
                // scanner's TAG, and the callback is not called.
                Log.d(this.viewModel.TAG, "paringStateReceiver - Not expected state !!!");
                return;
            }
        }
    }
}
