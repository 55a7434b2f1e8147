package app.session

import app.bluetooth.HybridHeader

/**
 * One quality-check data frame: its header, its payload (the samples only) and whether it is the
 * last frame the device was asked for.
 */
class QualityCheckData(
    val header: HybridHeader?,
    val payload: ByteArray,
    val isFinished: Boolean,
) {
    override fun toString(): String =
        "QualityCheckData(header=$header, payload=${payload.size} bytes, isFinished=$isFinished)"
}
