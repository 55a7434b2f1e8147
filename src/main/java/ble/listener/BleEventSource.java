/*
 * Lets callers register a BLE callback together with an Executor, and remove it again.
 */
package ble.listener;

import java.util.concurrent.Executor;

public interface BleEventSource {

    void addCallback(Executor executor, BleCallback callback);

    void removeCallback(BleCallback callback);
}
