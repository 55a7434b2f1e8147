package bluetooth.ui;

import com.welremex.calbelio.test.bt.BtTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback, built as a Kotlin Lambda so it can be passed as a Function0. It stops
 * the fragment's scanner when one exists.
 */
public final class StopScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final BtTestFragment fragment;

    public StopScanAction(BtTestFragment fragment) {
        // Passes the lambda's arity, which is 0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        BluetoothScanner scanner = fragment.scanner;
        if (scanner != null) {
            scanner.stopScan();
        }
        // Returns Unit to satisfy Function0.
        return Unit.INSTANCE;
    }
}
