/*
 * Builds a quality-check recording from the transport's open stream and turns it into per-lead
 * noise values plus preview samples. Packets are sorted into nine per-channel maps keyed by
 * sequence number. When a packet marked finished arrives, the maps are flattened in sequence order
 * into one int row per channel and passed to the native noise algorithm. The result is stored in
 * ecgPreview, appended to the session's recordings and returned. getQualityCheck resets the shared
 * per-call fields when it starts, so two calls running at once would write into the same maps and
 * count.
 */
package app.initialization

import android.content.Context
import app.bluetooth.EcgConfig
import app.device.EcgSamples
import app.session.AppSession
import app.session.LeadNoiseData
import bluetooth.EcgTransport
import com.calbelio.nativelib.CalbeLioNative
import logging.Logger2
import java.util.TreeMap

class QualityCheckAppService(
    context: Context,
    private val bluetoothSdkWrapper: EcgTransport,
    private val store: AppSession,
    private val calbeLioNative: CalbeLioNative
) {

    private lateinit var ecgPreview: EcgSamples

    //preview
    private val channelCount = 9
    /** Emptied at the start of each call to getQualityCheck, so each check starts from no packets. */
    private var channelPackets: ArrayList<TreeMap<Short, ShortArray>>? = null
    /**
     * Counts only channel 0's samples, and that count sizes every channel's row.
     */
    private var totalSamples: Int = 0
    /**
     * Passed unchanged to the native noise algorithm, as is sampleRate.
     */
    private val noiseLevel = 1
    private val sampleRate = 250

    suspend fun getQualityCheck(
        ecgSamplingRate: EcgConfig,
    ): EcgSamples {
        channelPackets = null
        totalSamples = 0
        bluetoothSdkWrapper.openStream(ecgSamplingRate).collect { value ->
            Logger2.error("In collect $value")

            // A header whose type text is a single character is skipped, as is any emission
            // without a header.
            if (value.header != null && value.header.PacketType.toString().length != 1) {
                // The channel is the single digit at index 2 of the type's text, so "0x3" gives
                // channel 3. It indexes the nine maps.
                val packetType = value.header.PacketType.toString().substring(2, 3).toInt()
                val ecgPacketIndex = value.header.SequenceLow
                val data = value.payload
                // The nine maps are created on the first accepted packet of a call.
                if (channelPackets == null) {
                    channelPackets = ArrayList()
                    for (i in 0 until channelCount) {
                        channelPackets!!.add(TreeMap())
                    }
                }

                val convert24oneBy = convert24oneBy(data)
                // Keying by sequence number makes the TreeMap return packets in ascending order
                // later. A repeated number replaces the earlier packet.
                channelPackets!![packetType][ecgPacketIndex] = convert24oneBy
                if (packetType == 0)
                    totalSamples += convert24oneBy.size

                if (value.isFinished) {
                    val outputtesecgdata = Array(channelCount) {
                        IntArray(
                            totalSamples
                        )
                    }
                    for (byteArray in outputtesecgdata.indices) {
                        var index = 0
                        for (members in channelPackets!![byteArray]) {
                            for (i in members.value.indices) {
                                try {
                                    // When a channel holds more samples than its row, index is
                                    // pulled back so writes land in the last slot. For example,
                                    // with 10 slots, index 8 and 4 samples, slots 8 and 9 are
                                    // written, and then samples 2 and 3 both overwrite slot 9.
                                    if (i + index >= outputtesecgdata[byteArray].size) {
                                        index = outputtesecgdata[byteArray].size - i - 1
                                    }
                                    outputtesecgdata[byteArray][i + index] = members.value[i].toInt()
                                } catch (e: Exception) {
                                    Logger2.error(e.toString())
                                }
                            }
                            index += members.value.size
                        }
                    }
                    val noiseData = runNoiseCheck(
                        outputtesecgdata,
                        noiseLevel,
                        sampleRate
                    )
                    val leadsNoise = noiseData.leadsNoise
                    val outputEcgData = noiseData.samples
                    Logger2.debug("testpreview: leadsNoise - $leadsNoise, outputEcgData - $outputEcgData")

                    ecgPreview =
                        EcgSamples(leadsNoise, outputEcgData)
                    store.recordings.add(ecgPreview)
                }
            }
        }
        Logger2.error("After getQualityCheckData(hybridSetEcgTime).collect")

        // This returns the most recent preview, which can come from an earlier call. If no
        // finished packet has arrived in any call, reading the lateinit field throws.
        return ecgPreview
    }

    // Converts byte pairs into 16-bit samples, the second byte of each pair being the high byte.
    private fun convert24oneBy(data: ByteArray): ShortArray {
        val samples = ShortArray(data.size / 2)
        for (i in samples.indices) {
            // Swapping the bytes makes data[i*2] the high byte, so 0x12, 0x34 give 0x1234. An odd
            // trailing byte is ignored, and values from 0x8000 up become negative when cast to
            // Short.
            val pair = byteArrayOf(data[i * 2 + 1], data[i * 2])
            var sample = 0
            for (j in 0 until 2) {
                sample += (pair[j].toInt() and 0xff) shl (j * 8)
            }
            samples[i] = sample.toShort()
        }
        return samples
    }


    private fun runNoiseCheck(
        samples: Array<IntArray>,
        noiseLevel: Int,
        sampleRate: Int
    ): LeadNoiseData {

        // Nine buffers of 160 shorts, with the same 160 passed to the native call, are returned as
        // the preview samples.
        val previewEcgData = Array(channelCount) { ShortArray(160) }
        val leadsNoise =
            calbeLioNative.runNoiseAlgorithm(
                samples, previewEcgData, noiseLevel, sampleRate, 160, setTime = true
            )
        return LeadNoiseData(leadsNoise, previewEcgData)
    }


}
