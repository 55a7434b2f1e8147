package packet;

/**
 * A firmware packet that the device acknowledged, as it was written.
 */
public final class DataPacket {
    public final byte[] bytes;

    public DataPacket(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] getBytes() {
        return bytes;
    }
}
