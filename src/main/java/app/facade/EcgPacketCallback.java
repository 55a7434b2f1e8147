package app.facade;

/**
 * Told once for every ECG data packet the device sends during a recording.
 */
public interface EcgPacketCallback {
    void onPacketReceived();
}
