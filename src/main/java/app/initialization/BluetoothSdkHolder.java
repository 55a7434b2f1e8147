/*
 * Holds one EcgTransport, rejected at construction if null and then exposed as a final field so
 * other code can share the same transport.
 */
package app.initialization;

import bluetooth.EcgTransport;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothSdkHolder {

    public final EcgTransport sdkWrapper;

    public BluetoothSdkHolder(EcgTransport bluetoothSdkWrapper) {
        Intrinsics.checkNotNullParameter(bluetoothSdkWrapper, "bluetoothSdkWrapper");

        this.sdkWrapper = bluetoothSdkWrapper;
    }
}
