package app.util;

/**
 * Byte helpers for the device frames. Multi-byte values are little-endian: the first byte of an
 * array is the low byte.
 */
public final class ByteConverter {
    private ByteConverter() {
    }

    /** The first two bytes as a little-endian short; {0x34, 0x12} gives 0x1234. */
    public static short toShort(byte[] bytes) {
        int low = bytes.length > 0 ? bytes[0] & 0xFF : 0;
        int high = bytes.length > 1 ? bytes[1] & 0xFF : 0;
        return (short) (low | (high << 8));
    }

    /** The four bytes of value, low byte first; 0x1234 gives {0x34, 0x12, 0, 0}. */
    public static byte[] toBytes(int value) {
        return new byte[]{
                (byte) value,
                (byte) (value >>> 8),
                (byte) (value >>> 16),
                (byte) (value >>> 24)
        };
    }

    /** Lower-case hex, two digits per byte, separated by spaces. */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
