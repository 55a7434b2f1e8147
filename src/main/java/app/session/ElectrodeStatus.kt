package app.session

import android.util.Base64
import app.result.DeviceResult

/**
 * The device's electrode status frame (type 12) with one contact flag per lead (true = the lead
 * has contact). The flags keep the names the app's mock gives them; in lead order they are
 * startByte LA, sessionByte RA, gainByte LL, modeByte RL, samplingRateByte C1,
 * batteryLevelByte C2, batteryPercentageByte X1, systemStatusByte X2, togglePaceDataByte X3.
 */
data class ElectrodeStatus(
    val bytes: ByteArray,
    val startByte: Boolean,
    val sessionByte: Boolean,
    val gainByte: Boolean,
    val modeByte: Boolean,
    val samplingRateByte: Boolean,
    val batteryLevelByte: Boolean,
    val batteryPercentageByte: Boolean,
    val systemStatusByte: Boolean,
    val togglePaceDataByte: Boolean,
) : DeviceResult {

    /** Left arm (LA). */
    val leftArm: Boolean get() = startByte

    /** Right arm (RA). */
    val rightArm: Boolean get() = sessionByte

    /** Left leg (LL). */
    val leftLeg: Boolean get() = gainByte

    /** Right leg (RL). */
    val rightLeg: Boolean get() = modeByte

    /** The whole frame as Base64 text, as it is uploaded with the ECG. */
    val base64: String
        get() = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** True when every lead has contact. */
    fun allConnected(): Boolean =
        startByte && sessionByte && gainByte && modeByte && samplingRateByte && batteryLevelByte &&
            batteryPercentageByte && systemStatusByte && togglePaceDataByte

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElectrodeStatus) return false
        return bytes.contentEquals(other.bytes) && startByte == other.startByte &&
            sessionByte == other.sessionByte && gainByte == other.gainByte &&
            modeByte == other.modeByte && samplingRateByte == other.samplingRateByte &&
            batteryLevelByte == other.batteryLevelByte &&
            batteryPercentageByte == other.batteryPercentageByte &&
            systemStatusByte == other.systemStatusByte && togglePaceDataByte == other.togglePaceDataByte
    }

    override fun hashCode(): Int =
        listOf(
            startByte, sessionByte, gainByte, modeByte, samplingRateByte, batteryLevelByte,
            batteryPercentageByte, systemStatusByte, togglePaceDataByte
        ).hashCode() * 31 + bytes.contentHashCode()

    override fun toString(): String =
        "ElectrodeStatus(LA=$startByte, RA=$sessionByte, LL=$gainByte, RL=$modeByte, " +
            "C1=$samplingRateByte, C2=$batteryLevelByte, X1=$batteryPercentageByte, " +
            "X2=$systemStatusByte, X3=$togglePaceDataByte)"
}
