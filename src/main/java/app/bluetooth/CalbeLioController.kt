/*
 * Speaks a framed binary protocol with a CalbeLio ECG device. sendPacket builds each outgoing
 * command as a 16-byte header, a payload and a trailing checksum, and writes it through btService;
 * onBytesRead reassembles incoming bytes into the same frames and dispatches them by packet type.
 * Parsing and buffer resets run on the HTRead handler thread, and fire-and-forget commands are
 * queued on the HTWrite thread through postWrite. Most listener notifications are posted to
 * mainHandler, while callbacks answering an ACK or NACK are called directly on the read thread.
 * Blocking calls such as getStatus, writeChunk or isValidName send a command on the caller's
 * thread and poll a volatile field that the read thread sets when the matching reply arrives. Most
 * commands are preceded by wakeUp, which sends a wake-up packet and pauses 500 ms.
 */
package app.bluetooth

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import android.util.Log
import app.codec.ByteDecoder
import app.ecg.SampleRate
import logging.Logger2
import sdk.model.GenderAndSize
import app.util.ByteConverter
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** First-commit names of classes of this package, as the controller calls them. */
typealias ProfileUiEvent = ByteWriter
/**
 * The parser posts NackTask to the write thread after a framing, checksum, size or channel error,
 * and AckTask after a complete multi-packet config reply.
 */
typealias NackTask = SendResetLambda
typealias AckTask = SendConfigLambda
typealias NotifyLogMessageRunnable = DispatchMessageRunnable

/*
    Internal controller for CalbeLio devices.
    This class is responsible for handling all the bluetooth communication with the CalbeLio.
 */
class CalbeLioController(context: Context, handler: Handler, btService: ProfileUiEvent) :
    ChannelProtocol {
    // ===CLASS VARIABLES
    val mainHandler: Handler = handler
    /**
     * Outgoing bytes leave through btService.write, framed when they come from sendPacket and as
     * given when they come from writeChunk.
     */
    val btService: ProfileUiEvent = btService
    /**
     * Holds bytes received but not yet cut into a complete frame. It is grown and trimmed only
     * inside tasks on the read thread, and becomes null once a frame uses up every byte.
     */
    var readBuffer: ByteArray? = ByteArray(0)
    /**
     * Concatenated payloads of type 6 log packets, set back to null after the packet whose
     * TotalPacketCount is 0.
     */
    var logBuffer: ByteArray? = ByteArray(0)
    /**
     * Header of the frame being parsed, replaced for every frame that onBytesRead examines.
     */
    @JvmField
    var header: HybridHeader? = null
    /**
     * Index in the current data buffer where the next batch of ten starts. One counter is shared
     * by the ECG, pace and calibration buffers, and resetBuffers zeroes it.
     */
    var batchOffset = 0
    /**
     * Set by the read thread on an ACK for type 15 or 17 and polled by writeChunk. Like the other
     * volatile flags here, it is written on one thread and read on another.
     */
    @Volatile
    var eraseAck = false
    /**
     * Set on an ACK for type 16 and polled by isSupportedVersion.
     */
    @Volatile
    var rebootAck = false
    /**
     * Becomes true when the first type 6 log packet arrives, which stops getPendingPackets from
     * resending its request.
     */
    @Volatile
    var logFinished = false
    /**
     * Set on an ACK for type 5; isValidName waits on it for each config line.
     */
    @Volatile
    var writeAck = false
    /**
     * Whole frames (header, payload and checksum) of types 100 to 299, kept until resetBuffers
     * clears them; batches are sliced from here.
     */
    var ecgBuffer16: ArrayList<ByteArray> = ArrayList()
    /**
     * Every whole type 6 frame received, cleared when getPendingPackets starts a new request.
     */
    @JvmField
    var logPackets: ArrayList<ByteArray> = ArrayList()
    /**
     * Whole frames of types 300 to 399.
     */
    var paceBuffer: ArrayList<ByteArray> = ArrayList()
    /**
     * Whole frames of types 400 to 599.
     */
    var calibrationBuffer: ArrayList<ByteArray> = ArrayList()
    /**
     * Payloads of a type 3 or 4 reply joined across packets, null between replies.
     */
    var multiPacketBuffer: ByteArray? = null
    /**
     * The TotalPacketCount seen on the previous type 3 or 4 packet. It is 0 at the start of a
     * reply and again after the reply completes.
     */
    var packetCount = 0
    /**
     * UTF-8 text of the last complete type 4 reply; getStatus nulls it and waits for it to be set
     * again.
     */
    @Volatile
    var deviceConfig: String? = null
    /**
     * UTF-8 text of the last complete type 3 reply.
     */
    @JvmField
    var initInfo: String? = null
    /**
     * Base64 of the whole frame of a type 1000 to 2000 reply, polled by bytesToString.
     */
    @Volatile
    var responseText: String? = null
    /**
     * getPendingPackets resets this to null and returns as soon as it becomes non-null;
     * onBytesRead does not assign it.
     */
    @JvmField
    @Volatile
    var logResult: ArrayList<ByteArray>? = null
    /**
     * Turned on by an ACK for type 25. While it is true, payloads of types 100 and 200 are
     * forwarded one at a time and NotifyDeviceReadyRunnable is not posted.
     */
    @JvmField
    var flashMode = false
    /**
     * Zeroed when flashMode is turned on.
     */
    @JvmField
    var flashPage = 0
    /**
     * Packet total worked out by registerHandler before it asks for quality-check data.
     */
    @JvmField
    var totalPackets = 0
    /**
     * Last TotalPacketCount reported for each channel digit from 0 to 8, taken from the third
     * digit of a data packet type. A transfer counts as finished only when every slot is 0.
     */
    var channelCounts = IntArray(9)
    /**
     * Largest channel value of the last config built, or 0 if none is positive.
     */
    var maxChannelSize: Short = 0
    val format16Bit: Byte = 1
    val format24Bit: Byte = 2

    //ECG Event Listener callback
    @JvmField
    var callback: PacketListener? = null

    //Packet Tracking
    @JvmField
    var packetSeq = 0
    /**
     * packetSeq and lastPacketType are set by data, config and log frames, and packetKey by data
     * frames only. sendAckWithRetry reads them on every attempt, so a newer frame changes what
     * gets acknowledged.
     */
    @JvmField
    var lastPacketType = 0
    var packetKey: ByteArray? = null
    /**
     * Time of the latest onBytesRead call, null until the first read. sendAckWithRetry stops
     * retrying once this is under 500 ms old.
     */
    var lastReadTime: Date? = null

    /**
     * Tasks on this thread own readBuffer, the data buffers and the header, so parsing and
     * resetBuffers never overlap.
     */
    val readHandler: Handler
    /**
     * Commands queued through postWrite run one at a time, in the order they were queued, on this
     * thread.
     */
    val writeHandler: Handler

    /**
     * Both handler threads are started here, so each controller holds two running threads from the
     * moment it is built.
     */
    init {
        val readThread = HandlerThread("HTRead")
        readThread.start()
        readHandler = Handler(readThread.looper)
        val writeThread = HandlerThread("HTWrite")
        writeThread.start()
        writeHandler = Handler(writeThread.looper)
    }

    // ====CONTROLLER INSTANCE METHODS
    /*
        Builds the bytes that get sent as a payload for config.
     */
    fun buildConfigBytes(PAsettings: EcgConfig?): ByteArray {
        // Produces a 17-byte payload: two bytes for each of channels 1 to 8 in order, then the low
        // byte of the rate code. A non-negative extraValue adds two more bytes, giving 19. A null
        // argument is replaced by a built-in default config.
        var PAsettings = PAsettings
        if (PAsettings == null) PAsettings = EcgConfig(
            5,
            5,
            14,
            5,
            5,
            5,
            5,
            5,
            SampleRate.RATE_500
        )
        // maxChannelSize ends as the largest channel value, starting from 0 when channel1 is not
        // positive. Example: channels 5, 5, 14, 5 and so on give 14.
        maxChannelSize = 0
        if (PAsettings.channel1 > 0) maxChannelSize = PAsettings.channel1.toShort()
        if (PAsettings.channel2 > maxChannelSize) maxChannelSize = PAsettings.channel2.toShort()
        if (PAsettings.channel3 > maxChannelSize) maxChannelSize = PAsettings.channel3.toShort()
        if (PAsettings.channel4 > maxChannelSize) maxChannelSize = PAsettings.channel4.toShort()
        if (PAsettings.channel5 > maxChannelSize) maxChannelSize = PAsettings.channel5.toShort()
        if (PAsettings.channel6 > maxChannelSize) maxChannelSize = PAsettings.channel6.toShort()
        if (PAsettings.channel7 > maxChannelSize) maxChannelSize = PAsettings.channel7.toShort()
        if (PAsettings.channel8 > maxChannelSize) maxChannelSize = PAsettings.channel8.toShort()
        // Building a config also queues a clear of all data buffers on the read thread, so each
        // command that sends a config starts collecting data afresh.
        resetBuffers()
        val configPayload = ByteArray(if (PAsettings.extraValue > -1) 19 else 17)
        // Each channel contributes the first two bytes returned by ByteConverter.toBytes, at
        // offsets 0, 2, and so on up to 14.
        var temp = ByteConverter.toBytes(PAsettings.channel1)
        configPayload[0] = temp[0]
        configPayload[1] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel2)
        configPayload[2] = temp[0]
        configPayload[3] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel3)
        configPayload[4] = temp[0]
        configPayload[5] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel4)
        configPayload[6] = temp[0]
        configPayload[7] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel5)
        configPayload[8] = temp[0]
        configPayload[9] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel6)
        configPayload[10] = temp[0]
        configPayload[11] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel7)
        configPayload[12] = temp[0]
        configPayload[13] = temp[1]
        temp = ByteConverter.toBytes(PAsettings.channel8)
        configPayload[14] = temp[0]
        configPayload[15] = temp[1]
        configPayload[16] = (PAsettings.rate.code() and 0xFF).toByte()
        if (PAsettings.extraValue > -1) {
            temp = ByteConverter.toBytes(PAsettings.extraValue)
            configPayload[17] = temp[0]
            configPayload[18] = temp[1]
        }
        Logger2.error(ByteConverter.toHex(configPayload))
        return configPayload
    }

    /**
     * The clear is posted rather than done inline, so it runs on the read thread after any bytes
     * already queued there and never in the middle of a parse. channelCounts is replaced with nine
     * zero slots.
     */
    fun resetBuffers() {
        readHandler.post {
            ecgBuffer16.clear()
            paceBuffer.clear()
            calibrationBuffer.clear()
            channelCounts = IntArray(9)
            batchOffset = 0
        }
    }

    /*
        Callback for onBytesRead so packet checking and inbound wiring is implemented.
     */
    fun onBytesRead(incomingBuffer: ByteArray) {
        // lastReadTime is recorded on the caller's thread before parsing, and sendAckWithRetry
        // checks it. The bytes are then appended to readBuffer on the read thread, and complete
        // frames are cut out and handled. A frame is 16 header bytes, then PayloadSize minus 12
        // payload bytes, then one checksum byte.
        Logger2.debug("BT_FLOW READ from ACME: " + ByteConverter.toHex(incomingBuffer) + " <----")
        lastReadTime = Date()
        readHandler.post {
            // With no pending bytes, a new array of the incoming size is made; otherwise the old
            // bytes are copied into a larger array. Either way the new bytes land at the end: 10
            // old bytes plus 6 new give 16, with the new ones starting at offset 10.
            readBuffer = if (readBuffer == null) {
                ByteArray(incomingBuffer.size)
            } else {
                // Copy Old Data
                val temp = ByteArray(readBuffer!!.size + incomingBuffer.size)
                System.arraycopy(readBuffer!!, 0, temp, 0, readBuffer!!.size)
                temp
            }
            // Concat NEW Packet!
            System.arraycopy(
                incomingBuffer,
                0,
                readBuffer!!,
                readBuffer!!.size - incomingBuffer.size,
                incomingBuffer.size
            )
            if (header == null) {
                header = HybridHeader()
            }

            // The loop ends when the buffer is used up, too short for a frame, or a frame is
            // refused; on a short buffer the bytes wait for the next call.
            while (true) {
                val current = readBuffer ?: break
                // Remove garbage before the start byte
                if (current.size > 16 && current[0] != STX) {
                    for (currIndex in current.indices) {
                        if (readBuffer!![currIndex] == STX) {
                            val temp = ByteArray(readBuffer!!.size - currIndex)
                            System.arraycopy(
                                readBuffer!!,
                                currIndex,
                                temp,
                                0,
                                readBuffer!!.size - currIndex
                            )
                            readBuffer = temp
                            break
                        }
                    }
                }
                // At 16 bytes or fewer, not even a frame with an empty payload (17 bytes) can be
                // complete, so parsing waits for more input.
                if (readBuffer!!.size <= 16) {
                    break
                }

                // Parse the 16 byte header
                val raw = readBuffer!!
                // Header layout: byte 0 is STX, bytes 2-3 PayloadSize, 10-11 PacketType, 12-13 the
                // sequence (also kept as Key), and 14-15 TotalPacketCount. These are the same
                // positions that sendPacket writes.
                header = if (raw.size < 16) {
                    null
                } else {
                    HybridHeader().also { parsed ->
                        parsed.STX = raw[0]
                        parsed.PayloadSize = ByteConverter.toShort(byteArrayOf(raw[3], raw[2]))
                        ByteConverter.toShort(byteArrayOf(raw[8], raw[9]))
                        parsed.PacketType = ByteConverter.toShort(byteArrayOf(raw[10], raw[11]))
                        val sequenceBytes = byteArrayOf(raw[12], raw[13])
                        parsed.PacketSequence = ByteDecoder.toInt(sequenceBytes)
                        parsed.SequenceLow = raw[12].toShort()
                        parsed.Key = sequenceBytes
                        parsed.SequenceHigh = (raw[13].toInt() and 0xff).toShort()
                        parsed.TotalPacketCount = ByteConverter.toShort(byteArrayOf(raw[14], raw[15]))
                    }
                }
                // A frame that does not start with STX is answered with NackTask, and parsing
                // stops with its bytes still in readBuffer.
                if (header!!.STX != STX) {
                    Log.i(TAG, "sendNACK: hbHeader.STX != STX")
                    postWrite(NackTask(this@CalbeLioController))
                    break
                }
                // PayloadSize counts 12 bytes besides the payload, so 22 means a 10-byte payload
                // and a 27-byte frame (16 + 10 + 1). Below 12 there is no frame boundary to trust,
                // so the whole buffer is dropped after the NACK.
                val payloadSize: Int = header!!.PayloadSize - 12
                if (payloadSize < 0) {
                    Log.i(TAG, "sendNACK: invalid payload size " + header!!.PayloadSize)
                    postWrite(NackTask(this@CalbeLioController))
                    readBuffer = null
                    break
                }
                val packetLength = payloadSize + 16 + 1
                // An incomplete frame waits for more bytes.
                if (readBuffer!!.size < packetLength) {
                    break
                }

                if (header!!.PacketType.toInt() == 120) {
                    Log.v(TAG, "ECG PACKET BYTES: " + ByteConverter.toHex(readBuffer!!))
                }
                val data: ByteArray
                // The frame is split off into data and the rest is kept; when nothing remains,
                // readBuffer becomes null and the next loop pass ends.
                if (readBuffer!!.size >= packetLength) {
                    data = ByteArray(packetLength)
                    System.arraycopy(readBuffer!!, 0, data, 0, packetLength)
                    readBuffer = if (readBuffer!!.size - packetLength > 0) {
                        val dataRest = ByteArray(readBuffer!!.size - packetLength)
                        System.arraycopy(
                            readBuffer!!,
                            packetLength,
                            dataRest,
                            0,
                            readBuffer!!.size - packetLength
                        )
                        dataRest
                    } else {
                        null
                    }
                } else {
                    data = readBuffer!!
                }
                val tempCkSum: Byte
                // The last byte must equal computeChecksum over the frame. On a mismatch the
                // frame, already removed from readBuffer, is discarded and a NACK is posted.
                val checksum: Byte = computeChecksum(data)
                tempCkSum = data[data.size - 1]
                if (checksum != tempCkSum) {
                    Log.v(TAG, "ERROR| CHECKSUM FAILED! ECG PACKET BYTES: " + ByteConverter.toHex(data))
                    postWrite(NackTask(this@CalbeLioController))
                    break
                }
                val packetType = header!!.PacketType.toInt()
                // ACK, NACK and electrode-status frames read two payload bytes at offsets 16 and
                // 17, so shorter payloads are refused.
                if ((packetType == 1 || packetType == 0 || packetType == 12) && payloadSize < 2) {
                    Log.i(TAG, "sendNACK: payload too short for packet type $packetType")
                    postWrite(NackTask(this@CalbeLioController))
                    break
                }
                // Types 101 to 898 carry sample data. The hundreds digit picks the stream and the
                // third digit the channel: type 123 gives stream 100 and channel 3.
                if (packetType > 100 && packetType < 899) {
                    val incomingHeader = header!!
                    val sequenceHigh = incomingHeader.SequenceHigh.toInt()
                    System.currentTimeMillis()
                    packetSeq = incomingHeader.PacketSequence.toInt()
                    packetKey = incomingHeader.Key
                    lastPacketType = incomingHeader.PacketType.toInt()
                    val content = ByteArray(payloadSize)
                    System.arraycopy(data, 16, content, 0, payloadSize)
                    val ecgPacketType: Int =
                        incomingHeader.PacketType.toString().substring(0, 1).toInt() * 100
                    val ecgChannelNo: Int =
                        incomingHeader.PacketType.toString().substring(2, 3).toInt()
                    Log.e(TAG, "intEcgChannelNumber = $ecgChannelNo")
                    // The third digit can be 9, one past the nine channelCounts slots, and that
                    // gets a NACK.
                    if (ecgChannelNo < 0 || ecgChannelNo >= channelCounts.size) {
                        Log.e(TAG, "_hbHeader.PacketType = " + header!!.PacketType)
                        postWrite(NackTask(this@CalbeLioController))
                        break
                    }
                    try {
                        // TotalPacketCount is stored per channel. Once every channel reports 0 and
                        // at least one frame is buffered, the transfer counts as finished.
                        channelCounts[ecgChannelNo] = incomingHeader.TotalPacketCount.toInt()
                    } catch (e: Exception) {
                        Log.e(TAG, "_hbHeader.PacketType = " + header!!.PacketType)
                        throw e
                    }
                    if (!flashMode) mainHandler.post(NotifyDeviceReadyRunnable(this@CalbeLioController))
                    // Streams 100/200, 300 and 400/500 each have a buffer that stores whole
                    // frames. Types 600 to 898 are stored nowhere, but they are still acknowledged
                    // below.
                    val buffer = when (ecgPacketType) {
                        100, 200 -> ecgBuffer16
                        300 -> paceBuffer
                        400, 500 -> calibrationBuffer
                        else -> null
                    }
                    buffer?.add(data)
                    synchronized(this@CalbeLioController) {}
                    var isTxFinished = false
                    try {
                        // isTxFinished needs both a non-empty buffer and all channel counts at
                        // zero; an exception in this check is logged and treated as not finished.
                        isTxFinished =
                            ecgBuffer16.size != 0 || paceBuffer.size != 0 || calibrationBuffer.size != 0
                        isTxFinished = isTxFinished and channelCounts.all { it == 0 }
                    } catch (ex: Exception) {
                        isTxFinished = false
                        sendLogMessage("### ERROR in isTxFinished() - " + ex.message)
                    }
                    // In flashMode, payloads of stream 100/200 (header and checksum stripped) go
                    // straight to the listener one at a time; otherwise whole frames are handed
                    // over in batches.
                    when (ecgPacketType) {
                        100, 200 -> if (flashMode) {
                            mainHandler.post(NotifyChannelDataRunnable(this@CalbeLioController, content))
                        } else {
                            // A batch goes out each time ten more frames have arrived since
                            // batchOffset, or when the transfer finishes. Example: with
                            // batchOffset 0, the tenth frame sends frames 0-9 and sets batchOffset
                            // to 10; finishing at 23 frames with batchOffset 20 sends frames
                            // 20-22. The slice is a view of a clone, so later adds do not change
                            // it.
                            if (ecgBuffer16.size > 0 && ((ecgBuffer16.size - batchOffset) % 10 == 0 || isTxFinished)) {
                                val flash_page =
                                    ecgBuffer16.clone() as ArrayList<ByteArray>
                                val included_packets = flash_page.subList(
                                    batchOffset,
                                    if (isTxFinished) ecgBuffer16.size else batchOffset + 10
                                )
                                batchOffset += 10
                                mainHandler.post(
                                    NotifyPacketsBatchRunnable(
                                        sequenceHigh,
                                        this@CalbeLioController,
                                        included_packets,
                                        isTxFinished
                                    )
                                )
                            }
                        }
                        // Pace frames are batched the same way through NotifyPacketsRunnable,
                        // using the same batchOffset counter.
                        300 -> {
                            if (paceBuffer.size > 0 && ((paceBuffer.size - batchOffset) % 10 == 0 || isTxFinished)) {
                                val pages = paceBuffer.clone() as ArrayList<ByteArray>
                                val included_packets = pages.subList(
                                    batchOffset,
                                    if (isTxFinished) paceBuffer.size else batchOffset + 10
                                )
                                batchOffset += 10
                                mainHandler.post(
                                    NotifyPacketsRunnable(
                                        sequenceHigh,
                                        this@CalbeLioController,
                                        included_packets,
                                        isTxFinished
                                    )
                                )
                            }
                        }
                        // Calibration frames are batched the same way through
                        // NotifyFlaggedPacketsRunnable.
                        400, 500 -> if (calibrationBuffer.size > 0 && ((calibrationBuffer.size - batchOffset) % 10 == 0 || isTxFinished)) {
                            val pages = calibrationBuffer.clone() as ArrayList<ByteArray>
                            val included_packets = pages.subList(
                                batchOffset,
                                if (isTxFinished) calibrationBuffer.size else batchOffset + 10
                            )
                            batchOffset += 10
                            mainHandler.post(
                                NotifyFlaggedPacketsRunnable(
                                    sequenceHigh,
                                    this@CalbeLioController,
                                    included_packets,
                                    isTxFinished
                                )
                            )
                        }
                    }
                    // The frame that finishes a transfer gets no ACK; every other data frame is
                    // acknowledged with retries.
                    if (isTxFinished) {
                        sendLogMessage("<<<< ECG EOF DETECTED! >>>>")
                    } else {
                        sendAckWithRetry()
                    }
                    Logger2.debug("BT_FLOW READ Packet Type: PACKET_TYPE_GET_ECG_DATA Related to Bytes Above <----")
                    // The loop stops after one data frame, so any bytes left behind are parsed on
                    // the next onBytesRead call.
                    break
                }
                // For ACK (type 1) and NACK (type 0), the payload names the packet type being
                // answered, low byte first. The waiting flags and flashMode react only to an ACK,
                // while the callbacks for 20, 21, 8 and 9 fire on either.
                if (packetType == 1 || packetType == 0) {
                    // ACK / NACK: the payload holds the acknowledged packet type.
                    val ackedType = ((data[16].toInt() and 0xff) or (data[17].toInt() shl 8)).toShort()
                    Logger2.debug("BT_FLOW READ Packet Type: " + packetTypeName(ackedType) + " Related to Bytes Above <----")
                    val acked = ackedType.toInt()
                    // Type 15 or 17 releases writeChunk, 16 releases isSupportedVersion and 5
                    // releases isValidName. An ACK for 25 switches on flashMode and calls onStart.
                    if (acked == 15 || acked == 17) {
                        if (header!!.PacketType.toInt() == 1) eraseAck = true
                    } else if (acked == 16) {
                        if (header!!.PacketType.toInt() == 1) {
                            Log.d(TAG, "REBOOT FROM FLASH ACK!")
                            rebootAck = true
                        }
                    } else if (acked == 5) {
                        if (header!!.PacketType.toInt() == 1) writeAck = true
                    } else if (acked == 20) {
                        // onConfigChanged gets true for an ACK and false for a NACK.
                        callback?.onConfigChanged(header!!.PacketType.toInt() == 1)
                    } else if (acked == 21) {
                        callback?.onDisconnected()
                    } else if (acked == 9 || acked == 8) {
                        callback?.onStopped()
                    } else if (acked == 25) {
                        if (header!!.PacketType.toInt() == 1) {
                            flashMode = true
                            flashPage = 0
                            callback?.onStart()
                        }
                    } else {
                        // Any other answered type is only logged, for example "Received NACK on
                        // Packet Type 7".
                        val type =
                            "Received " + (if (header!!.PacketType.toInt() == 1) "ACK " else "NACK ") + "on Packet Type " + ackedType
                        sendLogMessage(type)
                    }
                } else if (packetType == 4 || packetType == 3) {
                    // Types 3 and 4 arrive as a series whose TotalPacketCount counts down to 0 on
                    // the last packet.
                    packetSeq = header!!.PacketSequence.toInt()
                    lastPacketType = header!!.PacketType.toInt()
                    val hbHeader = header

                    /* Handle Multi-Packet Config */
                    if (packetCount == 0 && hbHeader!!.TotalPacketCount >= 0) {
                        packetCount = hbHeader.TotalPacketCount.toInt()
                    } else if (hbHeader!!.TotalPacketCount.toInt() != packetCount - 1) {
                        sendLogMessage(
                            "ERROR| MISSING PACKET DETECTED! (Current Packet:" +
                                hbHeader.TotalPacketCount + " Missing Packet: " + (packetCount - 1) + ")"
                        )
                    } else {
                        packetCount = hbHeader.TotalPacketCount.toInt()
                    }

                    // Copy previous buffer orig
                    multiPacketBuffer = if (multiPacketBuffer == null) {
                        ByteArray(payloadSize)
                    } else {
                        val temp =
                            ByteArray(multiPacketBuffer!!.size + payloadSize)
                        System.arraycopy(multiPacketBuffer!!, 0, temp, 0, multiPacketBuffer!!.size)
                        temp
                    }
                    System.arraycopy(
                        data,
                        16,
                        multiPacketBuffer!!,
                        multiPacketBuffer!!.size - payloadSize,
                        payloadSize
                    )
                    // Only on the final packet is the joined text decoded as UTF-8 and stored;
                    // packets before it get no reply from this branch.
                    if (header!!.TotalPacketCount.toInt() == 0) {
                        //This is the last packet.
                        val payload =
                            String(multiPacketBuffer!!, StandardCharsets.UTF_8)
                        if (header!!.PacketType.toInt() == 4) {
                            deviceConfig = payload
                        } else if (header!!.PacketType.toInt() == 3) {
                            initInfo = payload
                        }
                        if (packetCount == 0) {
                            postWrite(AckTask(this@CalbeLioController))
                        } else {
                            postWrite(NackTask(this@CalbeLioController))
                        }
                        // Type 4 text reaches onDeviceConfig, while type 3 posts
                        // NotifyInitRunnable. packetCount and multiPacketBuffer are then cleared
                        // for the next reply.
                        var runnable: Runnable? = null
                        if (header!!.PacketType.toInt() == 4) {
                            runnable = Runnable { callback?.onDeviceConfig(deviceConfig) }
                        } else if (header!!.PacketType.toInt() == 3) {
                            runnable = NotifyInitRunnable(this@CalbeLioController)
                        }
                        mainHandler.post(runnable!!)
                        packetCount = 0
                        multiPacketBuffer = null
                    }
                } else if (packetType == 12) {
                    //Received Electrodes status packet.
                    //Cast 16 bit bitmask to short.
                    val bitMask =
                        ((data[16].toInt() and 0xff) or ((data[17].toInt() shl 8))).toShort()
                    val bMaskBytes =
                        byteArrayOf((bitMask.toInt() shr 8).toByte(), (bitMask.toInt() and 0xff).toByte())
                    var x1Status = false
                    var x2Status = false
                    var x3Status = false
                    var lLStatus = false
                    var lAStatus = false
                    var rAStatus = false
                    var c1Status = false
                    var c2Status = false
                    var rLStatus = false
                    val bitString = StringBuffer()
                    var a = 0
                    while (a < bMaskBytes.size) {
                        val binary = Integer.toBinaryString(0xFF and bMaskBytes[a].toInt())
                        val binaryPadded = binary.padStart(8, '0')
                        bitString.append(binaryPadded)
                        if (a < bMaskBytes.size - 1) bitString.append(' ')
                        ++a
                    }
                    var bitStringParsed = bitString.toString()
                    bitStringParsed = bitStringParsed.replace(" ", "")
                    if (bitStringParsed.length < 16) bitStringParsed =
                        bitStringParsed.padStart(16, '0')
                    // A clear bit means true: bit 0 is LA, 1 RA, 2 LL, 3 RL, 4 C1, 5 C2, 6 X1, 7
                    // X2, and bit 9 (index 6) X3; bit 8 is not read. Example: mask 0x0001 makes LA
                    // false and all others true.
                    if (bitStringParsed.substring(15, 16) == "0") {
                        lAStatus = true
                    }
                    if (bitStringParsed.substring(14, 15) == "0") {
                        rAStatus = true
                    }
                    if (bitStringParsed.substring(13, 14) == "0") {
                        lLStatus = true
                    }
                    if (bitStringParsed.substring(12, 13) == "0") {
                        rLStatus = true
                    }
                    if (bitStringParsed.substring(11, 12) == "0") {
                        c1Status = true
                    }
                    if (bitStringParsed.substring(10, 11) == "0") {
                        c2Status = true
                    }
                    if (bitStringParsed.substring(9, 10) == "0") {
                        x1Status = true
                    }
                    if (bitStringParsed.substring(8, 9) == "0") {
                        x2Status = true
                    }
                    if (bitStringParsed.substring(6, 7) == "0") {
                        x3Status = true
                    }
                    // The whole frame is passed along together with the nine flags.
                    mainHandler.post(
                        NotifyConfigRunnable(
                            this@CalbeLioController,
                            data,
                            lAStatus,
                            rAStatus,
                            lLStatus,
                            rLStatus,
                            c1Status,
                            c2Status,
                            x1Status,
                            x2Status,
                            x3Status
                        )
                    )
                } else if (packetType == 6) {
                    // For log packets, logFinished is set on the first one. Each payload is
                    // appended to logBuffer, each whole frame is kept in logPackets, and every
                    // packet is acknowledged with retries.
                    logFinished = true
                    packetSeq = header!!.PacketSequence.toInt()
                    lastPacketType = header!!.PacketType.toInt()
                    val hbHeader = header

                    // Copy previous buffer orig
                    logBuffer = if (logBuffer == null) {
                        ByteArray(payloadSize)
                    } else {
                        val temp =
                            ByteArray(logBuffer!!.size + payloadSize)
                        System.arraycopy(logBuffer!!, 0, temp, 0, logBuffer!!.size)
                        temp
                    }
                    System.arraycopy(
                        data,
                        16,
                        logBuffer!!,
                        logBuffer!!.size - payloadSize,
                        payloadSize
                    )
                    logPackets.add(data)
                    // On the last packet (TotalPacketCount 0), CopyPacketsRunnable is posted to
                    // the main thread and logBuffer is reset to null for the next request.
                    if (hbHeader!!.TotalPacketCount.toInt() == 0) {
                        //This is the last packet.
                        sendAckWithRetry()
                        mainHandler.post(CopyPacketsRunnable(this@CalbeLioController))
                        logBuffer = null
                    } else {
                        sendAckWithRetry()
                    }
                } else if (packetType == 22) {
                    // Type 22 only posts NotifyReadyRunnable.
                    mainHandler.post(NotifyReadyRunnable(this@CalbeLioController))
                } else if (packetType == 23) {
                    val tmp = ByteArray(payloadSize)
                    var offset = 0
                    System.arraycopy(data, 16, tmp, 0, payloadSize)
                    // A 4-byte payload is read as a little-endian signed integer, and any other
                    // size reports 0. Example: bytes 10 27 00 00 in hex give "10000".
                    if (payloadSize == 4) {
                        offset = tmp[0].toInt() and 255 or
                            (tmp[1].toInt() and 255 shl 8) or
                            (tmp[2].toInt() and 255 shl 16) or
                            (tmp[3].toInt() shl 24)
                    }
                    val value = offset.toString()
                    mainHandler.post(Runnable { callback?.onDeviceValue(value) })
                } else if (packetType >= 1000 && packetType <= 2000) {
                    val tmp = ByteArray(payloadSize)
                    System.arraycopy(data, 16, tmp, 0, payloadSize)
                    responseText = Base64.encodeToString(data, Base64.DEFAULT)
                }
            }
        }
    }

    /*
        Sends a log message using the default ECG Packet console
     */
    fun sendLogMessage(message: String) {
        // The text is split at '|' into a level and its parts, and text without '|' gets level
        // NONE. "ERROR| boom" becomes ["ERROR", " boom"], and "SENT: 00" becomes ["NONE", "SENT:
        // 00"]. Nothing is posted when no callback is set.
        if (callback != null) {
            val infoPacket: List<String> = if (message.indexOf("|") < 0) {
                ("NONE|" + message).split("|")
            } else {
                message.split("|")
            }
            mainHandler.post(NotifyLogMessageRunnable(infoPacket, this))
        }
    }

    fun sendAckWithRetry() {
        // Each call launches its own coroutine on Dispatchers.IO, so several ACK loops can run at
        // once. An attempt sends type 1 with packetSeq, lastPacketType low byte first as payload
        // (type 123 gives 7B 00), and packetKey as the sequence bytes, or packetSeq when packetKey
        // is null. After ten attempts with no recent read, onErrorMessage("ack_failed") is called.
        CoroutineScope(Dispatchers.IO).launch {
            var attempts = 0
            do {
                val s = lastPacketType.toShort()
                val d = byteArrayOf((s.toInt() shr 8).toByte(), (s.toInt() and 0xff).toByte())
                sendPacket(
                    1.toShort(),
                    packetSeq.toShort(),
                    0.toShort(),
                    byteArrayOf(
                        d[1],
                        d[0]
                    ),
                    packetKey
                )
                ++attempts
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                val curTimestamp: Long = Date().time
                // lastReadTime is set before any frame is parsed, so it is non-null by the time an
                // ACK is sent from parsing.
                val lastReadTimestamp = lastReadTime!!.time
                val timeSinceLastRead = curTimestamp - lastReadTimestamp
                // Any read within the last 500 ms ends the loop, not only a reply to this ACK.
                if (timeSinceLastRead < 500) {
                    return@launch
                }
            } while (attempts < 10)
            Logger2.error("Ack failed")
            callback?.onErrorMessage("ack_failed")
        }
    }

    /*
        Builds and sends the ECG packet, and builds the payload if needed.
     */
    fun sendPacket(
        packetType: Short,
        packetSequence: Short,
        packetErrorMask: Short,
        rawData: ByteArray?,
        fileCount: ByteArray?
    ) {
        // Frame layout: STX, 0, payload size high byte then low, six 0xFF bytes, then type,
        // sequence and error mask each low byte first, the payload, and the checksum. Payload size
        // is payload length plus 12, so a 3-byte payload gives size 15 and a 20-byte frame. Type
        // 900 is written as 132, 3.
        val typeName = packetTypeName(packetType)
        Logger2.debug("BT_FLOW WRITE Packet Type: $typeName Related to Bytes Below ---->")
        Logger2.debug("ECG PACKET SENT TO SH: $typeName")
        try {
            var d: ByteArray
            // Build the payload
            var payloadSize: Short = 12
            if (rawData != null) {
                d = ByteArray(rawData.size + 17)
                payloadSize = (rawData.size + 12).toShort()
            } else {
                d = ByteArray(17)
            }
            d[0] = STX
            d[1] = 0

            //Payload Size
            d[2] = (payloadSize / 256).toByte()
            d[3] = (payloadSize % 256).toByte()

            //Flags
            d[4] = -1
            d[5] = -1
            d[6] = -1
            d[7] = -1
            d[8] = -1
            d[9] = -1

            //Packet Type
            d[10] = (packetType % 256).toByte()
            d[11] = (packetType / 256).toByte()
            // A non-null fileCount replaces the sequence with its first two bytes as given.
            if (fileCount == null) {
                //Packet Sequence
                d[12] = (packetSequence % 256).toByte()
                d[13] = (packetSequence / 256).toByte()
            } else {

                //Packet Sequence
                d[12] = fileCount[0]
                d[13] = fileCount[1]
            }

            //Packet Error Mask
            d[14] = (packetErrorMask % 256).toByte()
            d[15] = (packetErrorMask / 256).toByte()

            //Payload
            var idx = 16
            if (rawData != null) {
                System.arraycopy(rawData, 0, d, 16, rawData.size)
                idx = 16 + rawData.size
            }

            //Now for checksum
            d[idx] = computeChecksum(d)

            //Send the packet over BT.
            btService.write(d)
            sendLogMessage("SENT: " + ByteConverter.toHex(d))
        } catch (e: Exception) {
            sendLogMessage("ERROR| " + e.message)
        }
    }

    /*
        Shuts down the connected device.
     */
    override fun close() {
        // This runs on the read thread, so incoming bytes are not parsed during the 500 ms wake-up
        // pause before type 2 (shutdown) is sent.
        readHandler.post {
            sendLogMessage("Shutting Down Device...")
            wakeUp()
            sendPacketStatic(this, 2.toShort(), 0.toShort(), 0.toShort(), null)
        }
    }

    /*
        Gets all logs from the connected device
     */
    override fun getPendingPackets(): ArrayList<ByteArray>?
        {
            // Blocking: sends type 6, then polls every 200 ms for up to 65 s until logResult is
            // set, returning null on timeout. Until the first log packet sets logFinished, the
            // request is resent every 2 s. Calling this on the read thread would stop the replies
            // from being parsed.
            logPackets.clear()
            wakeUp()
            logResult = null
            logFinished = false
            sendPacketStatic(this, 6.toShort(), 0.toShort(), 0.toShort(), null)
            var i = 0
            var j = 0
            while (logResult == null && i < 65000) {
                try {
                    if (!logFinished && j >= 2000) {
                        // Retry command
                        sendPacketStatic(
                            this,
                            6.toShort(),
                            0.toShort(),
                            0.toShort(),
                            null
                        )
                        j = 0
                    }
                    Thread.sleep(200)
                } catch (ignored: InterruptedException) {
                }
                j += 200
                i += 200
            }
            return logResult
        }

    override fun bytesToString(bytes: ByteArray?): String? {
        // Sends type 1000 with the given bytes and polls every 200 ms while i is at most 1000,
        // which allows six sleeps, about 1.2 s. Returns the Base64 reply frame, or null if none
        // arrived in time.
        responseText = null
        wakeUp()
        var i = 0
        sendPacketStatic(this, 1000.toShort(), 0.toShort(), 0.toShort(), bytes)
        while (responseText == null && i <= 1000) {
            try {
                Thread.sleep(200)
            } catch (ignored: InterruptedException) {
            }
            i += 200
        }
        return responseText
    }

    /*
        Clears the log of the connected device
     */
    override fun reset() {
        // Type 7 is queued on the write thread and the call returns at once.
        postWrite {
            wakeUp()
            sendPacketStatic(this, 7.toShort(), 0.toShort(), 0.toShort(), null)
        }
    }

    override fun queueData(raw: ByteArray?) {
        postWrite {
            var raw = raw
            // A null payload is replaced by the fixed bytes 03 00 02 before type 10 is sent; the
            // buffer clear is queued on the read thread ahead of the wake-up.
            if (raw == null) raw = byteArrayOf(0x03, 0x00, 0x02)
            resetBuffers()
            wakeUp()
            sendPacketStatic(this, 10.toShort(), 0.toShort(), 0.toShort(), raw)
        }
    }

    override fun registerHandler(ecgTime: EcgConfig) {
        postWrite {
            Logger2.error("GET QUAILITY CHECK DATA")
            val configBytes = buildConfigBytes(ecgTime)
            // totalMs is 480 when the rate code is 2 and 960 otherwise.
            val totalMs =
                if (ecgTime.rate.code() == 2) 480 else 960 //Milliseconds of ECG data in a packet.
            val chanArray = intArrayOf(
                ecgTime.channel1,
                ecgTime.channel2,
                ecgTime.channel3,
                ecgTime.channel4,
                ecgTime.channel5,
                ecgTime.channel6,
                ecgTime.channel7,
                ecgTime.channel8
            )
            val chanPackets = IntArray(8)
            var totalPack = 0
            // For each channel, packets = channel value × 1000 / totalMs rounded up, plus one more
            // when it divides exactly. At 960 ms, 5 gives ceil(5.21) = 6 and 24 gives 25 + 1 = 26;
            // a zero or negative value gives 0.
            for (i in 0..7) {
                if (chanArray[i] > 0) {
                    val channelMS = chanArray[i] * 1000
                    chanPackets[i] =
                        if (channelMS % totalMs == 0) (channelMS / totalMs + 1) else Math.ceil(
                            channelMS / totalMs.toDouble()
                        )
                            .toInt()
                } else {
                    chanPackets[i] = 0
                }
                totalPack += chanPackets[i]
            }
            // After sorting, the last entry is the largest per-channel count, and it is added once
            // more: channels 5 and 24 at 960 ms give 6 + 26 + 26 = 58.
            Arrays.sort(chanPackets)
            totalPackets =
                totalPack + chanPackets[chanPackets.size - 1]
            wakeUp()
            // Type 25 starts the quality-check transfer; its ACK switches on flashMode in
            // onBytesRead.
            sendPacketStatic(this, 25.toShort(), 0.toShort(), 0.toShort(), configBytes)
        }
    }

    override fun getStatus(): String? {
        // Blocking: requests type 4 and polls every 200 ms for about 1 s for the reassembled
        // config text, returning null if it has not arrived.
        wakeUp()
        var i = 0
        deviceConfig = null
        sendPacketStatic(this, 4.toShort(), 0.toShort(), 0.toShort(), null)
        while (deviceConfig == null && i < 1000) {
            try {
                Thread.sleep(200)
            } catch (ignored: InterruptedException) {
            }
            i += 200
        }
        return deviceConfig
    }

    override fun setHandler(fcr: Boolean, PAsettings: EcgConfig?) {
        postWrite {
            Logger2.error("GET ECG")
            // Sends type 9 when fcr is true and type 8 otherwise, both carrying the config
            // payload; an ACK or NACK for either calls onStopped.
            val configBytes = buildConfigBytes(PAsettings)
            wakeUp()
            sendPacketStatic(this, (if (fcr) 9 else 8).toShort(), 0.toShort(), 0.toShort(), configBytes)
        }
    }

    override fun start() {
        // Sends type 18, which packetTypeName lists as PACKET_TYPE_STOP_ECG_DATA.
        postWrite {
            sendLogMessage("Stopping ECG DATA...")
            wakeUp()
            sendPacketStatic(this, 18.toShort(), 0.toShort(), 0.toShort(), null)
        }
    }

    /*
        Writes a firmware packet to the connected device and waits for its acknowledgement.
        This is a blocking operation.
     */
    override fun writeChunk(
        firmwarePacket: ByteArray,
        block_offset: Int,
        block_total: Int
    ): Boolean {
        //Set up the firmware update.
        if (block_offset == 0) {
            // Only the first block wakes the device. firmwarePacket is written as given, not
            // framed by sendPacket. Each attempt waits up to 1 s in 50 ms steps for an ACK of type
            // 15 or 17, and five attempts without one return false after about 5 s. Progress is
            // posted only on success.
            wakeUp()
        }

        //Write the data.
        var attempt = 0
        do {
            // Clearing eraseAck before each write keeps an ACK left over from an earlier block
            // from being taken as this block's.
            eraseAck = false
            btService.write(firmwarePacket)
            var loop = 0
            while (!eraseAck && loop < 1000) { //Wait for 1 second then try again
                try {
                    Thread.sleep(50)
                } catch (ignored: InterruptedException) {
                }
                loop += 50
            }
            if (eraseAck) {
                mainHandler.post(NotifyProgressRunnable(this, block_offset, block_total))
                return true
            }
            ++attempt
        } while (attempt < 5)
        return false
    }

    /*
        Sends the configuration to the device line by line, waiting for each acknowledgement.
     */
    override fun isValidName(configString: String): Boolean {
        // Lines are sent in order as type 5, each with its index in the sequence field and the
        // number of lines still to follow in the error-mask field, so the last line carries 0.
        // Three lines go out as (0,2), (1,1), (2,0).
        Logger2.error(configString)
        val elems = configString.split("\r\n").toTypedArray()
        val packetCount = elems.size
        var total = (packetCount - 1).toShort().toInt()
        var offset = 0
        var i = 0
        var attempt = 0
        wakeUp()
        while (total >= 0) {
            var elem = elems[i]
            // Add xml tag to end
            val index = elem.indexOf("/>")
            // A self-closing tag is expanded, so "<a/>" becomes "<a></a>". Every line then gets a
            // trailing newline and is encoded as US-ASCII.
            if (index > 0) {
                val name = elem.substring(1, index)
                elem = "<$name></$name>"
            }
            elem = "$elem\n"
            val configPayload = elem.toByteArray(StandardCharsets.US_ASCII)
            //Write the packet.
            writeAck = false
            sendPacketStatic(
                this,
                5.toShort(),
                offset.toShort(),
                total.toShort(),
                configPayload
            )
            var loop = 0
            while (!writeAck && loop < 1000) { //Wait for 1 second then try again
                try {
                    Thread.sleep(200)
                } catch (ignored: InterruptedException) {
                }
                loop += 200
            }
            // Only an ACK moves on to the next line; otherwise the same line is sent again, five
            // times in all before the write fails.
            if (writeAck) {
                total = (total - 1).toShort().toInt()
                offset = (offset + 1).toShort().toInt()
                i++
                attempt = 0
            } else if (++attempt == 5) {
                return false
            }
        }
        // Once the last line has been acknowledged, writeAck is still true, so this wait is
        // skipped and true is returned.
        var loop = 0
        while (!writeAck && loop < 1000) { //Wait for 1 second then try again
            try {
                Thread.sleep(200)
            } catch (ignored: InterruptedException) {
            }
            loop += 200
        }
        return writeAck
    }

    override fun isSupportedVersion(newVersData: Short): Boolean {
        // Sends type 16 and waits up to 1 s for its ACK. Without one, it calls itself with
        // newVersData + 1 until that reaches 3, so a call with 0 tries up to four times.
        // newVersData only counts attempts and appears in the log.
        rebootAck = false
        Logger2.debug("REBOOT FROM FLASH NO. $newVersData")
        wakeUp()
        sendPacketStatic(this, 16.toShort(), 0.toShort(), 0.toShort(), null)
        var loop = 0
        while (!rebootAck && loop < 1000) {
            try {
                Thread.sleep(200)
            } catch (ignored: InterruptedException) {
            }
            loop += 200
        }
        return if (rebootAck) {
            true
        } else {
            if (newVersData < 3) isSupportedVersion((newVersData + 1).toShort()) else false
        }
    }

    override fun unregisterHandler(PAsettings: EcgConfig?) {
        postWrite {
            // Type 19 carries the config; buildConfigBytes and the explicit resetBuffers call each
            // queue a clear on the read thread.
            val configBytes = buildConfigBytes(PAsettings)
            wakeUp()
            resetBuffers()
            sendPacketStatic(this, 19.toShort(), 0.toShort(), 0.toShort(), configBytes)
        }
    }

    override fun stop() {
        postWrite {
            // Sends type 11; the type 12 frames that packetTypeName labels ELECTRODES_STATUS are
            // decoded into electrode flags in onBytesRead.
            sendLogMessage("Getting Electrodes Status...")
            wakeUp()
            sendPacketStatic(this, 11.toShort(), 0.toShort(), 0.toShort(), null)
        }
    }

    override fun clearQueue() {
        postWrite {
            sendLogMessage("Getting Init Packet...")
            // The payload is local time in seconds since the epoch: UTC milliseconds plus the zone
            // and daylight offsets, divided by 1000, cut to an Int and stored low byte first. At
            // UTC+1 without DST, 3600 is added. The reassembled type 3 reply becomes initInfo.
            val tsLong = (System.currentTimeMillis() + Calendar.getInstance()
                .get(Calendar.ZONE_OFFSET) + Calendar.getInstance()
                .get(Calendar.DST_OFFSET)) / 1000
            val ts = tsLong.toInt()
            val buf = ByteArray(Integer.SIZE / java.lang.Byte.SIZE)
            buf[3] = (ts ushr 24).toByte()
            buf[2] = (ts ushr 16).toByte()
            buf[1] = (ts ushr 8).toByte()
            buf[0] = (ts ushr 0).toByte()
            wakeUp()
            sendPacketStatic(this, 3.toShort(), 0.toShort(), 0.toShort(), buf)
        }
    }

    override fun setListener(event: GenderAndSize?) {
        postWrite {
            sendLogMessage("Sending MU gender and size...")
            // genderSize goes out as type 20 in four bytes, low byte first, with no wake-up first.
            // A null event throws inside the queued task on the write thread, and the ACK or NACK
            // reaches onConfigChanged.
            val id = event!!.genderSize
            val buf = ByteArray(4)
            buf[3] = (id ushr 24).toByte()
            buf[2] = (id ushr 16).toByte()
            buf[1] = (id ushr 8).toByte()
            buf[0] = (id ushr 0).toByte()
            sendPacketStatic(this, 20.toShort(), 0.toShort(), 0.toShort(), buf)
        }
    }

    // ====INTERNAL HANDLER UTILITY METHODS
    fun postWrite(task: () -> Unit) {
        // The lambda is posted to writeHandler through InvokeRunnable, and queued tasks run one
        // after another in the order they were posted.
        writeHandler.post(InvokeRunnable(task))
    }

    fun wakeUp() {
        // wakeup directly
        sendPacketStatic(this, 900.toShort(), 0.toShort(), 0.toShort(), null)
        // The 500 ms pause blocks whichever thread called, so each command preceded by wakeUp
        // takes at least that long before its own packet goes out.
        try {
            Thread.sleep(500)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "Calbelio"
        /**
         * Start byte checked at offset 0 of each incoming frame and written at offset 0 of each
         * frame that sendPacket builds.
         */
        private const val STX: Byte = 85

        /*
            Two's complement of the byte sum from index 2 up to the byte before the checksum.
         */
        @JvmStatic
        fun computeChecksum(data: ByteArray?): Byte {
            // end is size minus 3; bytes 2 through size-2 are summed modulo 256 and the sum is
            // negated. For the 5 bytes [STX, 0, 3, 4, x] the sum is 7 and the result is 249, which
            // is -7 as a signed byte. Arrays of 3 bytes or fewer give 0, and null throws.
            val end = data!!.size - 2 - 1
            var sum = 0
            if (end > 0) {
                var total: Short = 0
                for (i in 0 until end) {
                    total = ((total + data[i + 2]) and 0xff).toShort()
                }
                sum = total.toInt()
            }
            return ((sum.toByte().toInt().inv() + 1) and 0xff).toByte()
        }

        /**
         * Maps a type code to a label for logs; codes 21, 22 and 23, and data channel types such
         * as 123, fall through to "UNKNOWN PACKET".
         */
        @JvmStatic
        fun packetTypeName(packetType: Short): String = when (packetType.toInt()) {
            0 -> "PACKET_TYPE_NACK"
            1 -> "PACKET_TYPE_ACK"
            2 -> "PACKET_TYPE_SHUTDOWN_DEVICE"
            3 -> "PACKET_TYPE_GET_INI_PACKET"
            4 -> "PACKET_TYPE_GET_DEVICE_CONFIG"
            5 -> "PACKET_TYPE_SET_DEVICE_CONFIG"
            6 -> "PACKET_TYPE_GET_DEVICE_LOG"
            7 -> "PACKET_TYPE_CLEAR_DEVICE_LOG"
            8 -> "PACKET_TYPE_GET_ECG_DATA"
            9 -> "PACKET_TYPE_GET_FORCE_ECG_DATA"
            25 -> "PACKET_TYPE_GET_FORCE_ECG_DATA_FOR_QUAILITY_CHECK"
            10 -> "PACKET_TYPE_GET_PACE_DATA"
            11 -> "PACKET_TYPE_GET_ELECTRODES_STATUS"
            12 -> "PACKET_TYPE_ELECTRODES_STATUS"
            13 -> "PACKET_TYPE_DEVICE_FIRMWARE_UPDATE"
            14 -> "PACKET_TYPE_DEVICE_KEEP_ALIVE"
            15 -> "PACKET_TYPE_WRITE_EXT_FLASH"
            16 -> "PACKET_TYPE_BOOT_FROM_EXT_FLASH"
            17 -> "PACKET_TYPE_ERASE_EXT_FLASH"
            18 -> "PACKET_TYPE_STOP_ECG_DATA"
            19 -> "PACKET_TYPE_GET_CALIBRATION_ECG_DATA"
            20 -> "PACKET_TYPE_SYSTEM_TEST_PACKET"
            100 -> "PACKET_TYPE_ECG_DATA_16_BIT"
            200 -> "PACKET_TYPE_ECG_DATA_24_BIT"
            300 -> "PACKET_TYPE_PACE_DATA"
            400 -> "PACKET_TYPE_CALIBRATION_ECG_DATA_16_BIT"
            500 -> "PACKET_TYPE_CALIBRATION_ECG_DATA_24_BIT"
            900 -> "PACKET_TYPE_WAKEUP"
            else -> "UNKNOWN PACKET"
        }

        /**
         * The command methods send through here with a null fileCount, so the sequence field comes
         * from packetSequence.
         */
        @JvmStatic
        fun sendPacketStatic(
            controller: CalbeLioController,
            packetType: Short,
            packetSequence: Short,
            packetErrorMask: Short,
            rawData: ByteArray?
        ) {
            controller.sendPacket(packetType, packetSequence, packetErrorMask, rawData, null)
        }
    }
}
