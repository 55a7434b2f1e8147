package util;

/**
 * Hex text of raw bytes for the Bluetooth logs.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Upper-case hex, two digits per byte, no separators; {0x55, 0x00} gives "5500". */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
