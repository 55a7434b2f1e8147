/*
 * Bridges a callback-driven device controller to coroutines and flows for the rest of the app.
 * disconnect() sets the state to Connecting and restarts the service's listening thread;
 * onConnected then stores the controller, routes its callbacks here and sets the state to Ready,
 * while onError and an "ack_failed" message set it back to NotConnected. Each request method first
 * stores a one-shot callback in a field and then sends a command to the controller, and the
 * matching listener method later invokes that field. There is one slot per kind of request, so a
 * second request of the same kind replaces the first one's callback. uArtDevice exists only after
 * onConnected, and only reset checks for that first.
 */
package bluetooth

import android.util.Log
import app.bluetooth.BluetoothService
import app.bluetooth.ChannelProtocol
import app.bluetooth.ConnectionError
import app.bluetooth.ConnectionListener
import app.bluetooth.EcgConfig
import app.bluetooth.HybridHeader
import app.bluetooth.PacketListener
import app.bluetooth.CalbeLioController
import app.facade.EcgPacketCallback
import app.facade.EcgPacketListener
import app.session.CalibrationResult
import app.session.EcgPacket
import app.session.ElectrodeStatus
import app.session.PaceDataResult
import app.session.QualityCheckData
import app.session.Result
import app.session.CalbeLioDeviceConfig
import app.session.CalbeLioInitInfo
import app.session.EcgPacketAndElectrodeStatusResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import model.enums.ConnectionState
import model.enums.Gender
import model.enums.Size2
import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.core.ValueRequiredException
import packet.DataPacket
import encoding.PacketEncoder
import sdk.model.GenderAndSize
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BluetoothSdkWrapper(private val bluetoothService: BluetoothService) : ConnectionListener,
    PacketListener, EcgTransport {

    /**
     * Starts at NotConnected and is read-only to callers through observeState. disconnect,
     * onConnected, onError and onErrorMessage are the only writers.
     */
    private val connectionState = MutableStateFlow(ConnectionState.NotConnected)
    /**
     * Each callback field holds at most one pending consumer. It is filled by the request method
     * and invoked by the listener method of the matching kind, and a result that arrives while the
     * field is null is discarded.
     */
    internal var qualityCheckCallback: ((QualityCheckData) -> Unit)? = null
    /**
     * Assigned only in onConnected. Any member other than reset that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var uArtDevice: ChannelProtocol
    internal var ecgRecordCallback: ((EcgPacket) -> Unit)? = null
    internal var initPacketCallback: ((String) -> Unit)? = null
    internal var electrodesStatusCallback: ((ElectrodeStatus) -> Unit)? = null
    internal var dataPacketCallback: ((PaceDataResult) -> Unit)? = null
    private var calibrationDataCallback: ((CalibrationResult) -> Unit)? = null
    /**
     * Filled by sendRequest and invoked by onConfigChanged. It is not cleared afterwards.
     */
    private var ackCallback: BooleanResultLambda? = null
    private var sdkListener: EcgPacketCallback? = null

    override fun addListener(listener: EcgPacketListener) {
        // Replaces any earlier listener. Only onDeviceReady calls it.
        sdkListener = listener
    }

    override fun onDeviceConfigDone() {
        Logger2.debug("onGetDeviceConfigDone")
    }

    override fun onDeviceConfig(deviceConfig: String?) {
        Logger2.debug("onGetDeviceConfig $deviceConfig")
    }

    override fun onDeviceValue(value: String?) {
        Logger2.debug("onDeviceValue $value")
    }

    override fun onInitPacket(initPacket: String?) {
        Logger2.debug("onGetInitPacketDone")
        // A null init packet is dropped, so a pending readStatus keeps waiting.
        initPacket?.let { initPacketCallback?.invoke(initPacket) }
    }

    override fun onStart() {
        Logger2.debug("onGetQualityCheckCommandReceived")
    }

    override fun onConfigData(
        bytes: ByteArray,
        connectionBProbeFree: Boolean,
        connectionCProbeFree: Boolean,
        connectionDProbeFree: Boolean,
        gel1Free: Boolean,
        gel2Free: Boolean,
        gel3Free: Boolean,
        gel4Free: Boolean,
        gel5Free: Boolean,
        capOff: Boolean,
    ) {
        // The flags are passed to ElectrodeStatus unchanged and in the same order. This is what
        // resolves a pending getElectrodesStatus.
        electrodesStatusCallback?.invoke(
            ElectrodeStatus(
                bytes,
                connectionBProbeFree,
                connectionCProbeFree,
                connectionDProbeFree,
                gel1Free,
                gel2Free,
                gel3Free,
                gel4Free,
                gel5Free,
                capOff
            )
        )
    }

    /**
     * Maps gender and size to a GenderAndSize; for example Female with L gives FEMALE_LARGE, which
     * is sent through setListener, and the answer arrives in onConfigChanged. A null gender or
     * size, or any other value, resumes false at once without touching the device.
     * suspendCoroutine is not cancellable, so the caller waits until the acknowledgement comes.
     */
    override suspend fun sendRequest(size: Size2?, gender: Gender?): Boolean =
        suspendCoroutine { continuation ->
            val genderAndSize = when (gender) {
                Gender.Male -> {
                    when (size) {
                        Size2.S -> GenderAndSize.MALE_SMALL
                        Size2.M -> GenderAndSize.MALE_MEDIUM
                        Size2.L -> GenderAndSize.MALE_LARGE
                        Size2.XL -> GenderAndSize.MALE_XL
                        else -> null
                    }
                }
                Gender.Female -> {
                    when (size) {
                        Size2.S -> GenderAndSize.FEMALE_SMALL
                        Size2.M -> GenderAndSize.FEMALE_MEDIUM
                        Size2.L -> GenderAndSize.FEMALE_LARGE
                        Size2.XL -> GenderAndSize.FEMALE_XL
                        else -> null
                    }
                }
                else -> null
            }
            genderAndSize?.let {
                Logger2.info("${BluetoothSdkWrapper::class.java.simpleName}.setBeltSize($size,$gender) genderAndSize = $genderAndSize")
                // Stored before setListener, so an acknowledgement that arrives during that call
                // still finds its continuation.
                ackCallback = BooleanResultLambda(continuation)
                uArtDevice.setListener(genderAndSize)
            } ?: run {
                Logger2.info("${BluetoothSdkWrapper::class.java.simpleName}.setBeltSize($size,$gender) Unable to convert to GenderAndSize")
                // No command is sent in this case.
                continuation.resume(false)
            }
        }

    override suspend fun rebootFromFlash(): Result<Unit, Unit> {
        // Success depends only on the boolean from isSupportedVersion(0). Nothing else is sent
        // here.
        return if (uArtDevice.isSupportedVersion(0)) Result.Success(Unit) else Result.Fail(null)
    }

    override suspend fun reset() {
        // Does nothing while no device has connected.
        if (this::uArtDevice.isInitialized) uArtDevice.start()
    }

    override suspend fun getElectrodesStatus(): ElectrodeStatus {
        // The callback is registered before the device is stopped; the status itself arrives later
        // through onConfigData.
        val electrodeStatus =
            suspendCancellableCoroutine<ElectrodeStatus> { continuation ->
                electrodesStatusCallback = EcgResultLambda(this@BluetoothSdkWrapper, continuation)
                uArtDevice.stop()
            }
        Logger2.debug("getElectrodesStatus $electrodeStatus")
        return electrodeStatus
    }

    override suspend fun sendFirmwarePacket(bytes: ByteArray, demo: Int, demo2: Int): Result<DataPacket, Unit> {
        // On success the result wraps the same bytes that were written, not a device reply.
        val success = uArtDevice.writeChunk(bytes, demo, demo2)
        return if (success) Result.Success(DataPacket(bytes)) else Result.Fail(null)
    }

    override suspend fun getDeviceLogs(): Result<java.util.ArrayList<ByteArray>, TimeoutKind> {
        // A null result from the controller is reported as TIMEOUT.
        val availableData = uArtDevice.getPendingPackets() ?: return Result.Fail(TimeoutKind.TIMEOUT)
        return Result.Success(availableData)
    }

    override suspend fun sendRawCommand(data: ByteArray?): Result<String, TimeoutKind> {
        // As with getDeviceLogs, null becomes TIMEOUT.
        val availableData = uArtDevice.bytesToString(data) ?: return Result.Fail(TimeoutKind.TIMEOUT)
        return Result.Success(availableData)
    }

    override fun observeState(): StateFlow<ConnectionState> {
        return connectionState
    }

    override suspend fun readStatus(): CalbeLioInitInfo? {
        // clearQueue runs before the callback is registered. The string that ends the wait arrives
        // later through onInitPacket.
        uArtDevice.clearQueue()
        return try {
            val initPacketStr = suspendCancellableCoroutine<String> {
                initPacketCallback = XmlResultLambda(this@BluetoothSdkWrapper, it)
            }
            Logger2.info("getInitPacket: initPacketStr START - BEFORE Parsing-------------------")
            Logger2.info("getInitPacket: $initPacketStr")
            Logger2.info("getInitPacket: initPacketStr END -------------------")
            // Simple XML parses the string into CalbeLioInitInfo. Only ValueRequiredException,
            // thrown for a missing required value, is turned into null; other parse exceptions
            // propagate to the caller.
            Persister().read(CalbeLioInitInfo::class.java, initPacketStr)
        } catch (e: ValueRequiredException) {
            Logger2.warn("getInitPacket: Properties from CalbeLioInitializationInfo are MISSING")
            e.printStackTrace()
            null
        }
    }

    override suspend fun updateDeviceConfig(config: CalbeLioDeviceConfig): Result<Unit, Unit> {
        // The config is encoded by PacketEncoder and passed to isValidName, whose boolean becomes
        // Success or Fail.
        val success = uArtDevice.isValidName(PacketEncoder.encode(config))
        return if (success) Result.Success(Unit) else Result.Fail(null)
    }

    /**
     * The flow is cold. Each collection registers the callback and sends the request again, it
     * completes after the first result marked finished, and a second collector replaces the first
     * one's callback.
     */
    override fun encodeFrame(bytes: ByteArray?): Flow<PaceDataResult> =
        callbackFlow<PaceDataResult> {
            // Registered before queueData so packets reported while the request is still running
            // reach this flow.
            dataPacketCallback = {
                trySend(it)
                if (it.isFinished) {
                    Logger2.debug("Closing write data callback flow")
                    close()
                }
            }
            // The pace request (type 10) with the server's bytes; null sends the default request.
            // The results arrive through onPacketsSent.
            uArtDevice.queueData(bytes)
            awaitClose {
                // Clearing the slot on close or cancellation makes later onPacketsSent calls drop
                // their results.
                dataPacketCallback = null
            }
        }

    override fun onProgress(packetIndex: Int, totalPackets: Int) {
        Logger2.debug("onFirmwareUpdateProgress packetIndex:$packetIndex totalPackets:$totalPackets")
    }

    /**
     * Emits each packet batch; the flow completes on the packet
     * marked finished.
     */
    override fun configureStream(keepOpen: Boolean, config: EcgConfig): Flow<EcgPacketAndElectrodeStatusResult> =
        callbackFlow<EcgPacketAndElectrodeStatusResult> {
            // Each batch from onPacketsBatch is wrapped with a null electrode status.
            ecgRecordCallback = {
                Logger2.debug("In ecgRecordArrivedCallback")
                trySend(EcgPacketAndElectrodeStatusResult(it, null))
                if (it.isFinished) {
                    Logger2.debug("Closing ecg callback flow")
                    close()
                }
            }
            // keepOpen and config are forwarded only after the callback is in place, so the first
            // batch is not lost.
            uArtDevice.setHandler(keepOpen, config)
            Logger2.debug("getEcgRecord sent")
            awaitClose {
                Logger2.debug("getEcgRecord awaitClose called")
                // Clearing the slot makes batches that arrive after cancellation be ignored.
                ecgRecordCallback = null
            }
        }

    override fun closeStream(config: EcgConfig): Flow<CalibrationResult> =
        callbackFlow<CalibrationResult> {
            // Fed by onPacketsReceived; it completes on the result marked finished.
            calibrationDataCallback = {
                Logger2.debug("In calibrationDataArrivedCallback")
                trySend(it)
                if (it.isFinished) {
                    Logger2.debug("Closing ecg callback flow")
                    close()
                }
            }
            // Sent after registration, for the same reason as in configureStream.
            uArtDevice.unregisterHandler(config)
            Logger2.debug("getCalibrationData sent")
            awaitClose {
                Logger2.debug("getCalibrationData awaitClose called")
                calibrationDataCallback = null
            }
        }

    override fun openStream(config: EcgConfig): Flow<QualityCheckData> =
        callbackFlow<QualityCheckData> {
            // Fed by onHeaderReceived, one header and payload per item. It completes on the item
            // marked finished.
            qualityCheckCallback = {
                trySend(it)
                if (it.isFinished) {
                    close()
                }
            }
            uArtDevice.registerHandler(config)
            awaitClose {
                qualityCheckCallback = null
            }
        }

    override suspend fun clearDeviceLog() {
        uArtDevice.reset()
    }

    override fun onPacketsSent(transmissionId: Int, packets: MutableList<ByteArray>, finished: Boolean) {
        // Without an active encodeFrame collector these results are dropped.
        dataPacketCallback?.invoke(PaceDataResult(transmissionId, packets, finished))
    }

    override fun onHeaderReceived(header: HybridHeader, data: ByteArray, finished: Boolean) {
        val qualityCheckData = QualityCheckData(header, data, finished)
        Logger2.debug("onGetQualityCheckPacketReceived $qualityCheckData")
        qualityCheckCallback?.invoke(qualityCheckData)
    }

    override fun onPacketsReceived(transmissionId: Int, packets: MutableList<ByteArray>, finished: Boolean) {
        // Without an active closeStream collector these results are dropped.
        calibrationDataCallback?.invoke(CalibrationResult(transmissionId, packets, finished))
    }

    override fun onPacketsBatch(transmissionId: Int, packets: MutableList<ByteArray>, finished: Boolean) {
        val ecgPacket = EcgPacket(transmissionId, packets, finished)
        if ("ecgRecordLogs".isBlank()) Logger2.info(ecgPacket.toString())
        else Logger2.info("ecgRecordLogs - $ecgPacket")
        // Does nothing unless configureStream is being collected.
        ecgRecordCallback?.invoke(ecgPacket)
    }

    override fun onConnected(device: CalbeLioController) {
        Logger2.debug("onConnected")
        // Callbacks are routed here before the state becomes Ready, so an observer that reacts to
        // Ready and sends a request at once already gets its replies.
        device.callback = this

        uArtDevice = device
        connectionState.value = ConnectionState.Ready
    }

    override fun onStopped() {
        Logger2.debug("onGetEcgCommandReceived")
    }

    override fun onInfo(message: String?) {
        Logger2.warn("onCalbelioConnectedToSomeoneElse $message")
    }

    override fun onDisconnected() {
        Logger2.warn("onRejectionReceived")


    }

    override fun onReady() {
        Logger2.debug("onCalbelioStartButtonPressed")

    }

    override fun onDeviceReady() {
        // Forwards the event only if addListener was called.
        sdkListener?.onPacketReceived()
    }

    override fun onMessage(message: String?) {
        Logger2.debug("message $message")
    }

    override fun onConfigChanged(success: Boolean) {
        // Resumes whichever sendRequest stored the callback last. Without one the result is
        // ignored.
        ackCallback?.invoke(success)
    }

    override suspend fun getDeviceConfig(): Result<CalbeLioDeviceConfig, TimeoutKind> {
        // A null status becomes TIMEOUT; exceptions from parsing at the next step are not caught
        // here.
        val availableData = uArtDevice.getStatus() ?: return Result.Fail(TimeoutKind.TIMEOUT)
        Logger2.debug(availableData)
        val config = Persister().read(CalbeLioDeviceConfig::class.java, availableData)
        return Result.Success(config)
    }

    override suspend fun shutdown() {
        uArtDevice.close()
    }

    override fun disconnect() {
        // Set before listening starts, so a device connecting at once (Ready) or an error
        // (NotConnected) is not overwritten afterwards.
        connectionState.value = ConnectionState.Connecting
        // Locking on the service keeps concurrent calls from interleaving the socket teardown and
        // the thread restart.
        synchronized(bluetoothService) {
            Logger2.debug("Start Listening for incoming connections...")
            // Registering as listener sends the service's connection events and errors to
            // onConnected and onError.
            bluetoothService.listener = this
            val btAdapter = bluetoothService.bluetoothAdapter
            if (btAdapter == null) {
                onError(ConnectionError.NO_BLUETOOTH_ADAPTER)
            } else if (btAdapter.isEnabled()) {
                // When the service state is 2, the existing accept thread's server socket is
                // closed and the reference is dropped.
                if (bluetoothService.state == 2) {
                    val acceptThread = bluetoothService.acceptThread
                    if (acceptThread != null) {
                        try {
                            acceptThread.serverSocket!!.close()
                        } catch (e: IOException) {
                            Log.e("BluetoothService", "close() of accept socket failed", e)
                        }
                        bluetoothService.acceptThread = null
                    }
                }
                val connectedThread = bluetoothService.connectedThread
                if (connectedThread != null) {
                    try {
                        connectedThread.mmSocket.close()
                    } catch (e: IOException) {
                        Log.e("BluetoothService", "close() of connect socket failed", e)
                        // The listener is this object, so a failed close also sets the state to
                        // NotConnected.
                        bluetoothService.listener?.onError(ConnectionError.ERROR)
                    }
                    // The reference is dropped even when close failed.
                    bluetoothService.connectedThread = null
                }

                // Create a new listening server socket
                try {
                    // A failure to create or start the thread is logged and reported as an error.
                    bluetoothService.acceptThread = bluetoothService.AcceptThread()
                    // The new accept thread replaces any previous one and waits for the next
                    // incoming connection.
                    bluetoothService.acceptThread?.start()
                } catch (e: Exception) {
                    Logger2.error(e.toString())
                    onError(ConnectionError.ERROR)
                }
            } else {
                // A disabled adapter leaves the state at NotConnected.
                onError(ConnectionError.BLUETOOTH_DISABLED)
            }
        }

    }

    override fun onError(error: ConnectionError) {
        Logger2.debug("onDisconnected $error")

        // Every error, whatever its kind, resets the state to NotConnected.
        connectionState.value = ConnectionState.NotConnected
    }


    override fun onErrorMessage(message: String?) {
        Logger2.warn("----------- onError: $message ----------- ")

        // Only the exact string "ack_failed" changes the state. Any other message is only logged.
        if (message == "ack_failed") {
            Logger2.warn("----------- SDK reach MAX ACK count ----------- ")

            connectionState.value = ConnectionState.NotConnected
        }
    }
}
