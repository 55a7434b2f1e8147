package app.codec;

/**
 * Decodes little-endian integers from device bytes.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    /** Up to four bytes, the first one lowest; {0x01, 0x02} gives 0x0201. */
    public static int toInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < bytes.length && i < 4; i++) {
            value |= (bytes[i] & 0xFF) << (8 * i);
        }
        return value;
    }
}
