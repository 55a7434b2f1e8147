/*
 * Sink for outgoing bytes; BluetoothService implements it by writing to its connected socket.
 */
package app.bluetooth;

public interface ByteWriter {
    void write(byte[] data);
}
