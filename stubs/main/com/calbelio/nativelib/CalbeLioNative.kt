package com.calbelio.nativelib

import kotlin.math.abs

/**
 * STAND-IN for the device maker's native noise algorithm (a JNI library that is not part of this
 * project). It has only the member the app calls, and it works on the samples it is given with a
 * plain method: a lead counts as noisy when its sample-to-sample jumps are large compared with its
 * overall range, and the preview is the lead resampled to the requested length.
 */
class CalbeLioNative {

    /**
     * @param samples one row of quality-check samples per lead (I, II, III, V1..V6)
     * @param previewEcgData filled here: each row gets [previewLength] resampled values
     * @param noiseLevel sensitivity; higher values tolerate more noise
     * @param sampleRate samples per second of [samples]
     * @param previewLength number of preview values per lead
     * @param setTime kept for the caller's signature; the preview always covers the whole row
     * @return one value per lead, 1 when the lead is noisy, else 0
     */
    fun runNoiseAlgorithm(
        samples: Array<IntArray>,
        previewEcgData: Array<ShortArray>,
        noiseLevel: Int,
        sampleRate: Int,
        previewLength: Int,
        setTime: Boolean
    ): IntArray {
        val result = IntArray(maxOf(samples.size, LEADS))
        for (lead in samples.indices) {
            val row = samples[lead]
            result[lead] = if (isNoisy(row, noiseLevel, sampleRate)) 1 else 0
            if (lead < previewEcgData.size) {
                resample(row, previewEcgData[lead], previewLength)
            }
        }
        return result
    }

    private fun isNoisy(row: IntArray, noiseLevel: Int, sampleRate: Int): Boolean {
        // Less than a quarter of a second of data cannot be judged.
        if (row.size < maxOf(2, sampleRate / 4)) return true
        var min = Int.MAX_VALUE
        var max = Int.MIN_VALUE
        var jumps = 0L
        for (i in row.indices) {
            min = minOf(min, row[i])
            max = maxOf(max, row[i])
            if (i > 0) jumps += abs(row[i] - row[i - 1]).toLong()
        }
        val range = (max - min).toDouble()
        // A flat line carries no signal.
        if (range == 0.0) return true
        val meanJump = jumps.toDouble() / (row.size - 1)
        val limit = JUMP_RATIO * maxOf(1, noiseLevel)
        return meanJump / range > limit
    }

    private fun resample(row: IntArray, out: ShortArray, length: Int) {
        val count = minOf(length, out.size)
        if (row.isEmpty()) {
            for (i in 0 until count) out[i] = 0
            return
        }
        for (i in 0 until count) {
            val pos = if (count == 1) 0 else (i.toLong() * (row.size - 1) / (count - 1)).toInt()
            out[i] = row[pos].coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
        }
    }

    private companion object {
        const val LEADS = 9
        // Mean jump above this share of the range (per noise level step) counts as noise.
        const val JUMP_RATIO = 0.25
    }
}
