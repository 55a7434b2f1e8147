package util;

import android.util.Base64;

/**
 * Base64 text of device frames, as they are sent to the server.
 */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** A whole frame (header, payload and checksum) as Base64 text. */
    public static String copy(byte[] frame) {
        return Base64.encodeToString(frame, Base64.NO_WRAP);
    }

    /** Any bytes as Base64 text. */
    public static String encodeToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
