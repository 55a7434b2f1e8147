/*
 * Stands in for an ECG device link by implementing the device listener interfaces and the
 * transport interface, and turning device callbacks into values for callers. Each streaming call
 * is a callbackFlow that stores a function in one of the nullable callback fields, the matching
 * listener method invokes that field, and awaitClose clears it again. A flow must therefore be
 * collected before its packets arrive, because data that finds a null field is dropped. The other
 * suspend calls return fixed results, some after set delays. Connection progress is held in one
 * shared state flow.
 */
package bluetooth

import app.bluetooth.ConnectionError
import app.bluetooth.ConnectionListener
import app.bluetooth.EcgConfig
import app.bluetooth.HybridHeader
import app.bluetooth.PacketListener
import app.bluetooth.CalbeLioController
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
import packet.DataPacket
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import model.enums.ConnectionState
import model.enums.Gender
import model.enums.Size2
import org.simpleframework.xml.core.Persister

class BluetoothSdkWrapperMock :
    ConnectionListener,
    PacketListener,
    EcgTransport {
    override fun onConfigChanged(running: Boolean) {
        
    }

    /**
     * keepOpen and config are not read. The flow never closes by itself; it ends only when the
     * collector cancels, which clears firmwareChunkCallback. A second collector replaces the
     * field, so only the newest one receives packets.
     */
    override fun configureStream(
        keepOpen: Boolean,
        config: EcgConfig
    ) = callbackFlow<EcgPacketAndElectrodeStatusResult> {
        // Packets come from onPacketsBatch and are wrapped with a null electrode status; trySend
        // does not suspend, so a packet that does not fit the channel buffer is dropped instead of
        // blocking the caller.
        firmwareChunkCallback = { packet -> trySend(EcgPacketAndElectrodeStatusResult(packet, null)) }
        awaitClose { firmwareChunkCallback = null }
    }

    /**
     * Fed by onPacketsReceived and open until the collector cancels; config is not read.
     */
    override fun closeStream(
        config: EcgConfig
    ) = callbackFlow<CalibrationResult> {
        rawEcgCallback = { result -> trySend(result) }
        awaitClose { rawEcgCallback = null }
    }

    /**
     * Returns true without using size or gender.
     */
    override suspend fun sendRequest(
        size: Size2?,
        gender: Gender?
    ) = true
    /**
     * A field stays null while nobody waits; the listener methods use ?.invoke, so input that
     * arrives then is discarded.
     */
    var qualityCheckCallback: ((QualityCheckData) -> Unit)? = null
    var firmwareChunkCallback: ((EcgPacket) -> Unit)? = null
    var electrodesStatusCallback: ((ElectrodeStatus) -> Unit)? = null
    var paceDataCallback: ((PaceDataResult) -> Unit)? = null
    var rawEcgCallback: ((CalibrationResult) -> Unit)? = null
    /**
     * Set by addListener and notified from onDeviceReady.
     */
    internal var listener: EcgPacketListener? = null

    /**
     * Starts NotConnected; onConnected sets Ready, onError sets NotConnected, and disconnect
     * passes through Connecting back to Ready.
     */
    private val connectionState =
        MutableStateFlow(
            ConnectionState.NotConnected
        )

    override fun onDeviceReady() {
        listener?.onPacketReceived()
    }

    /**
     * Packs the flags into an ElectrodeStatus and hands it to whatever electrodesStatusCallback is
     * installed, for example the one getElectrodesStatus sets while it waits.
     */
    override fun onConfigData(
        bytes: ByteArray,
        startByte: Boolean,
        sessionByte: Boolean,
        gainByte: Boolean,
        modeByte: Boolean,
        samplingRateByte: Boolean,
        batteryLevelByte: Boolean,
        batteryPercentageByte: Boolean,
        systemStatusByte: Boolean,
        togglePaceDataByte: Boolean
    ) {
        val electrodeStatus = ElectrodeStatus(
            bytes = bytes,
            startByte = startByte,
            sessionByte = sessionByte,
            gainByte = gainByte,
            modeByte = modeByte,
            samplingRateByte = samplingRateByte,
            batteryLevelByte = batteryLevelByte,
            batteryPercentageByte = batteryPercentageByte,
            systemStatusByte = systemStatusByte,
            togglePaceDataByte = togglePaceDataByte
        )
        electrodesStatusCallback?.invoke(electrodeStatus)
    }

    override fun onPacketsReceived(
        id: Int,
        bytes: List<ByteArray>,
        finished: Boolean
    ) {
        rawEcgCallback?.invoke(CalibrationResult(id, bytes, finished))
    }

    /**
     * Launches a coroutine on the Main dispatcher that invokes electrodesStatusCallback after 100
     * ms. It then suspends and installs a callback that resumes it. Because of the delay, the
     * callback is in place before the launched code runs, so the fixed status below becomes the
     * result.
     */
    override suspend fun getElectrodesStatus(): ElectrodeStatus {
        Logger2.debug("getElectrodesStatus")
        // Simulates the device answering shortly after the request
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            // Fixed reply: empty bytes, gainByte false and every other flag true.
            val electrodeStatus = ElectrodeStatus(
                bytes = byteArrayOf(),
                startByte = true,
                sessionByte = true,
                gainByte = false,
                modeByte = true,
                samplingRateByte = true,
                batteryLevelByte = true,
                batteryPercentageByte = true,
                systemStatusByte = true,
                togglePaceDataByte = true
            )
            electrodesStatusCallback?.invoke(electrodeStatus)
        }
        // The isActive check lets the continuation resume only once; a later status from
        // onConfigData would otherwise resume it a second time, which throws.
        val result = suspendCancellableCoroutine<ElectrodeStatus> { cont ->
            electrodesStatusCallback = {
                if (cont.isActive) cont.resume(it)
            }
        }
        Logger2.info("getElectrodesStatus $result")
        return result
    }

    override suspend fun shutdown() {
        
    }

    /**
     * Hands out the MutableStateFlow itself rather than a read-only view, so collectors see every
     * change made by the methods below.
     */
    override fun observeState(): MutableStateFlow<ConnectionState> = connectionState

    override fun onError(error: ConnectionError) {
        Logger2.info("onDisconnected $error")
        connectionState.value = ConnectionState.NotConnected
    }

    override fun onProgress(
        part: Int,
        total: Int
    ) {
        Logger2.info("onFirmwareUpdateProgress packetIndex:" + part + " totalPackets:" + total
        )
    }

    override fun onInitPacket(packet: String) {
        Logger2.info("onGetInitPacketDone xml - $packet")
    }

    override fun onStopped() {
        Logger2.info("onGetEcgCommandReceived")
    }

    override fun onStart() {
        Logger2.info("onGetQualityCheckCommandReceived")
    }

    /**
     * Registering this object as the device callback routes later device events to these listener
     * methods before the state reports Ready.
     */
    override fun onConnected(device: CalbeLioController) {
        Logger2.info("onConnected")
        device.callback = this
        connectionState.value = ConnectionState.Ready
    }

    override fun onReady() {
        Logger2.info("onCalbelioStartButtonPressed")
    }

    override fun onMessage(message: String) {
        Logger2.info("message $message")
    }

    override fun onErrorMessage(message: String) {
        Logger2.warn("----------- onError: $message ----------- ")
    }

    override suspend fun reset() {
        
    }

    override fun onInfo(info: String) {
        Logger2.warn("onCalbelioConnectedToSomeoneElse $info")
    }

    override fun onDeviceConfigDone() {
        Logger2.info("onGetDeviceConfigDone")
    }

    override fun onDeviceConfig(deviceConfig: String?) {
        Logger2.info("onGetDeviceConfig $deviceConfig")
    }

    override fun onDeviceValue(value: String?) {
        Logger2.info("onDeviceValue $value")
    }

    /**
     * Returns at once; the launched coroutine sets Connecting and one second later Ready, so the
     * state never reaches NotConnected here.
     */
    override fun disconnect() {
        CoroutineScope(Dispatchers.Main).launch {
            connectionState.value = ConnectionState.Connecting
            delay(1000L)
            connectionState.value = ConnectionState.Ready
        }
    }

    override fun onDisconnected() {
        Logger2.warn("onRejectionReceived")
    }

    /**
     * Feeds openStream through qualityCheckCallback.
     */
    override fun onHeaderReceived(
        header: HybridHeader,
        data: ByteArray,
        isFinished: Boolean
    ) {
        val qualityCheckData = QualityCheckData(header, data, isFinished)
        Logger2.info("onGetQualityCheckPacketReceived $qualityCheckData")
        qualityCheckCallback?.invoke(qualityCheckData)
    }

    /**
     * Feeds configureStream through firmwareChunkCallback.
     */
    override fun onPacketsBatch(
        id: Int,
        bytes: List<ByteArray>,
        finished: Boolean
    ) {
        firmwareChunkCallback?.invoke(EcgPacket(id, bytes, finished))
    }

    override fun addListener(listener: EcgPacketListener) {
        this.listener = listener
    }

    /**
     * Feeds encodeFrame through paceDataCallback.
     */
    override fun onPacketsSent(
        id: Int,
        bytes: List<ByteArray>,
        isFinished: Boolean
    ) {
        paceDataCallback?.invoke(PaceDataResult(id, bytes, isFinished))
    }

    /**
     * Parses a fixed XML document with the Simple XML Persister; a document that does not match
     * CalbeLioInitInfo makes read throw, and the exception reaches the caller.
     */
    override suspend fun readStatus(): CalbeLioInitInfo {
        return Persister()
            .read(
                CalbeLioInitInfo::class.java,
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<HBInit>\n<DeviceId>15414765</DeviceId>\n<FirmwareVersion>4705</FirmwareVersion>\n<DeviceVersion>33</DeviceVersion>\n<HWDigitalVersion>2</HWDigitalVersion>\n<HWAnalogVersion>13</HWAnalogVersion>\n<BatteryLevelTurnOn>2371</BatteryLevelTurnOn>\n<BatteryLevelEndOfTx>2333</BatteryLevelEndOfTx>\n<BatteryLevelTurnOff>2339</BatteryLevelTurnOff>\n<BatteryPercentage>40</BatteryPercentage>\n<AttachedBeltSize>255</AttachedBeltSize>\n<SystemStatus>256</SystemStatus>\n<EcgPacketSize>486</EcgPacketSize>\n<HBMultiUserSizeAndGender>7</HBMultiUserSizeAndGender>\n<TIEcgChipResolution>16</TIEcgChipResolution>\n</HBInit>\n"
            )
    }

    /**
     * Waits 3 s, then reports success.
     */
    override suspend fun rebootFromFlash(): Result<Unit, Unit> {
        delay(3000)
        return Result.Success(Unit)
    }

    /**
     * Waits 6 s and returns the given bytes wrapped in a DataPacket; to and long are not read.
     */
    override suspend fun sendFirmwarePacket(bytes: ByteArray, to: Int, long: Int): Result<DataPacket, Unit> {
        delay(6000)
        return Result.Success(DataPacket(bytes))
    }

    override suspend fun clearDeviceLog() {
        
    }

    /**
     * No device is contacted; the result is an empty list.
     */
    override suspend fun getDeviceLogs(): Result<ArrayList<ByteArray>, TimeoutKind> = Result.Success(ArrayList<ByteArray>())

    override suspend fun sendRawCommand(bytes: ByteArray?): Result<String, TimeoutKind> = Result.Success("")

    override suspend fun updateDeviceConfig(config: CalbeLioDeviceConfig): Result<Unit, Unit> {
        return Result.Success(Unit)
    }

    /**
     * The bytes argument is not read. Unlike configureStream, this flow ends itself once a result
     * with isFinished arrives.
     */
    override fun encodeFrame(bytes: ByteArray?) = callbackFlow<PaceDataResult> {
        paceDataCallback = { result ->
            Logger2.info("In paceDataArrivedCallback")
            trySend(result)
            if (result.isFinished) {
                Logger2.info("Closing ecg callback flow")
                // close() comes after trySend, so the final result is delivered before the channel
                // ends; closing then runs awaitClose, which clears paceDataCallback.
                close()
            }
        }
        Logger2.info("getPaceData sent")
        awaitClose {
            Logger2.info("getPaceData awaitClose called")
            paceDataCallback = null
        }
    }

    /**
     * Persister exceptions are not mapped to TimeoutKind; they propagate from this call.
     */
    override suspend fun getDeviceConfig(): Result<CalbeLioDeviceConfig, TimeoutKind> {
        Logger2.info("")
        // A fixed document for the same device as readStatus, with every required element.
        return Result.Success(
            Persister().read(CalbeLioDeviceConfig::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<HBDeviceConfig>\n<DeviceId>15414765</DeviceId>\n<BTMacAddress>00:00:00:00:00:00</BTMacAddress>\n<FirmwareVersion>4705</FirmwareVersion>\n<DeviceVersion>33</DeviceVersion>\n<HWDigitalVersion>2</HWDigitalVersion>\n<HWAnalogVersion>13</HWAnalogVersion>\n<BatteryLevelTurnOn>2371</BatteryLevelTurnOn>\n<BatteryLevelEndOfTx>2333</BatteryLevelEndOfTx>\n<BatteryLevelTurnOff>2339</BatteryLevelTurnOff>\n<BatteryPercentage>40</BatteryPercentage>\n<AttachedBeltSize>255</AttachedBeltSize>\n<SystemStatus>256</SystemStatus>\n<EcgPacketSize>486</EcgPacketSize>\n<BatteryCriticalLimit>10</BatteryCriticalLimit>\n<BTServiceName>CalbeLio</BTServiceName>\n<BTPinCode>1234</BTPinCode>\n<ShutdownTimeout>300</ShutdownTimeout>\n<Backlight>1</Backlight>\n<LogMode>1</LogMode>\n<LeadLossDetection>1</LeadLossDetection>\n<PaceThreshold>200</PaceThreshold>\n<PaceDetection>0</PaceDetection>\n<HBTurnOnCount>0</HBTurnOnCount>\n<HBEcgMeasurementCount>0</HBEcgMeasurementCount>\n<TIEnableInternalClock>1</TIEnableInternalClock>\n<HBEcgDelay>0</HBEcgDelay>\n<HBMultiUserSizeAndGender>7</HBMultiUserSizeAndGender>\n<SinglePairingListSize>1</SinglePairingListSize>\n<MultiPairingListSize>4</MultiPairingListSize>\n</HBDeviceConfig>\n")
        )
    }

    /**
     * config is not read. Fed by onHeaderReceived, this flow sends each QualityCheckData and
     * closes after the first one marked isFinished, after which awaitClose clears
     * qualityCheckCallback.
     */
    override fun openStream(config: EcgConfig) = callbackFlow<QualityCheckData> {
        qualityCheckCallback = { qualityCheckData ->
            Logger2.info("In qualityCheckDataArrivedCallback")
            trySend(qualityCheckData)
            if (qualityCheckData.isFinished) {
                Logger2.info("Closing quality check callback flow")
                close()
            }
        }
        Logger2.info("getQualityCheckData sent")
        awaitClose {
            Logger2.info("Quality check awaitClose called")
            qualityCheckCallback = null
        }
    }
}
