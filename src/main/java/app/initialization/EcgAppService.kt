/*
 * Wraps the transport's streams in suspend calls that collect every emission into a list and
 * return once the stream completes. getEcg keeps ECG packets and the latest electrode status
 * apart, prefers packets and Base64-encodes them. getCalibrationData and processEcgData return
 * every emitted item in order. Nothing is kept between calls, since each method builds its own
 * list.
 */
package app.initialization

import android.util.Base64
import app.bluetooth.EcgConfig
import app.device.EcgResult
import app.result.DeviceResult
import app.session.CalibrationResult
import app.session.EcgPacket
import app.session.PaceDataResult
import bluetooth.EcgTransport
import logging.Logger2

class EcgAppService(private val bluetoothSdkWrapper: EcgTransport) {

    suspend fun getEcg(
        startEcg: Boolean,
        ecgSamplingRate: EcgConfig
    ): DeviceResult? {
        val deviceResult = ArrayList<EcgPacket>()
        // Each emission carrying a status overwrites this, so only the last status seen is kept.
        var electrodeStatusResult: DeviceResult? = null

        bluetoothSdkWrapper.configureStream(startEcg, ecgSamplingRate).collect { value ->
            Logger2.error("In collect $value")

            // An emission may carry a packet, a status, both or neither, and each part is handled
            // on its own.
            value.ecgPacket?.let {
                deviceResult.add(it)
            }

            value.electrodeStatus?.let {
                Logger2.debug("getEcg: electrodeStatusResult: $it")
                electrodeStatusResult = it

            }
        }
        Logger2.error("After getEcgData collect")
        // Packets take priority: if at least one arrived, the status is dropped. If none arrived,
        // the result is the last status, or null when the stream sent none.
        return if (deviceResult.isNotEmpty()) {
            val result = arrayListOf<EcgResult.EcgPacket>()
            deviceResult.forEach { packet ->
                val ecgData = arrayListOf<String>()
                packet.packet.forEach { array ->
                    val base64 = Base64.encodeToString(array, Base64.DEFAULT)
                    ecgData.add(base64)
                }
                result.add(
                    EcgResult.EcgPacket(
                        packet.transmissionId,
                        ecgData
                    )
                )
            }
            EcgResult(result)
        } else {
            electrodeStatusResult
        }
    }



    suspend fun getCalibrationData(ecgSamplingRate: EcgConfig):ArrayList<CalibrationResult> {
        val deviceResult = ArrayList<CalibrationResult>()
        // Items are appended in emission order, and an empty list comes back if the stream
        // completes without any.
        bluetoothSdkWrapper.closeStream(ecgSamplingRate).collect { value ->
            value.let {
                deviceResult.add(it)
            }
        }
        Logger2.error("After getCalibrationData collect")

        return deviceResult
    }



    suspend fun processEcgData(ecgBytes: ByteArray): ArrayList<PaceDataResult> {
        val deviceResult = ArrayList<PaceDataResult>()
        // Every PaceDataResult emitted for these bytes is returned in order once the stream
        // completes.
        bluetoothSdkWrapper.encodeFrame(
            ecgBytes,
        ).collect { value ->
            value.let {
                deviceResult.add(it)
            }
        }
        Logger2.error("After getEcgData collect")

        return deviceResult

    }
}
