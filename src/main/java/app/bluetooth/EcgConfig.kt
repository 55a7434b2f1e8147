package app.bluetooth

import app.ecg.SampleRate

/**
 * What the device is asked to record: the duration in seconds of each of the eight channels, the
 * sample rate, and an optional extra value that is sent only when it is not negative.
 */
data class EcgConfig @JvmOverloads constructor(
    val channel1: Int,
    val channel2: Int,
    val channel3: Int,
    val channel4: Int,
    val channel5: Int,
    val channel6: Int,
    val channel7: Int,
    val channel8: Int,
    val rate: SampleRate,
    val extraValue: Int = -1
) {
    /** The eight channel durations in channel order. */
    fun channelDurations(): List<Int> =
        listOf(channel1, channel2, channel3, channel4, channel5, channel6, channel7, channel8)
}
