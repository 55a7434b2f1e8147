@file:JvmName("ByteArrays")

package app.util

import android.util.Base64

/** Little-endian: the first byte is the low byte; {0x10, 0x27} gives 10000. Up to four bytes. */
fun bytesToInt(bytes: ByteArray): Int {
    var value = 0
    for (i in 0 until minOf(bytes.size, 4)) {
        value = value or ((bytes[i].toInt() and 0xFF) shl (8 * i))
    }
    return value
}

/** A whole device log frame as the Base64 text sent to the server in a LogPacket element. */
fun ByteArray.toLogPacket(): String = Base64.encodeToString(this, Base64.NO_WRAP)
