/*
 * Broadcast receiver that turns bond-state broadcasts into callback calls, passing on only the
 * three known bond states. Other actions are ignored, and unexpected state values are logged as
 * errors without any callback.
 */
package pairing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class BluetoothPairingDialogReceiver extends BroadcastReceiver {
    public final Function1<Integer, Unit> callback;

    public BluetoothPairingDialogReceiver(PairingResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which equals treats as no match, so nothing runs.
        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent == null ? null : intent.getAction())) {
            // -1 is the fallback when the extra is missing and lands in the negative branch. The
            // values 10, 11 and 12 are the platform's none, bonding and bonded states, as the log
            // lines name them.
            int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            Timber.Forest log = Timber.Forest;
            log.d("BluetoothPairingDialogReceiver - " + bondState);
            if (bondState < 0) {
                log.e("BluetoothPairingDialogReceiver - Not expected state 1!!!");
            } else if (bondState == 11) {
                this.callback.invoke(11);
                log.d("BluetoothPairingDialogReceiver - BOND_BONDING");
            } else if (bondState == 12) {
                this.callback.invoke(12);
                log.d("BluetoothPairingDialogReceiver - BOND_BONDED");
            } else if (bondState == 10) {
                this.callback.invoke(10);
                log.d("BluetoothPairingDialogReceiver - BOND_NONE");
            } else {
                log.e("BluetoothPairingDialogReceiver - Not expected state 2!!!");

            }
        }
    }
}
