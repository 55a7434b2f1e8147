package ble.listener;

import java.util.concurrent.Executor;

import toolbar.ToolbarAction;

public interface BleEventSource {

    /**
     * Registers a callback together with the executor given for that registration.
     */
    void addCallback(Executor executor, BleCallback callback);

    void removeCallback(ToolbarAction callback);
}
