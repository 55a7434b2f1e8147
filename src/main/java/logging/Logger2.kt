package logging

import android.util.Log

/**
 * The app's logging facade: every level goes to the Android log under one tag.
 */
object Logger2 {
    private const val TAG = "Calbelio"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Logs under a topic tag such as "serverLogs": the message goes out as "tag - message", or
     * as it is when the tag is blank.
     */
    @JvmStatic
    fun log(message: String, tag: String) {
        if (tag.isBlank()) {
            Log.d(TAG, message)
        } else {
            Log.d(TAG, "$tag - $message")
        }
    }

    /**
     * Logs at error level when isError is set, otherwise at debug level.
     */
    @JvmStatic
    fun log(message: String, isError: Boolean) {
        if (isError) {
            Log.e(TAG, message)
        } else {
            Log.d(TAG, message)
        }
    }
}
