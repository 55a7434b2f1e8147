package bluetooth

import app.bluetooth.EcgConfig
import app.facade.EcgPacketListener
import app.session.CalbeLioDeviceConfig
import app.session.CalbeLioInitInfo
import app.session.CalibrationResult
import app.session.EcgPacketAndElectrodeStatusResult
import app.session.ElectrodeStatus
import app.session.PaceDataResult
import app.session.QualityCheckData
import app.session.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import model.enums.ConnectionState
import model.enums.Gender
import model.enums.Size2
import packet.DataPacket

/**
 * The ECG device as the app services see it: the real Bluetooth wrapper or the app's mock. The
 * device packet type each call sends is given in brackets.
 */
interface EcgTransport {
    /** Starts listening for the device again (RFCOMM server); the state turns Connecting. */
    fun disconnect()

    /** NotConnected, Connecting, Ready; the current value first, then every change. */
    fun observeState(): StateFlow<ConnectionState>

    /** The receiver of a progress tick for every ECG data packet. */
    fun addListener(listener: EcgPacketListener)

    /** The device's init packet [3], or null when it could not be read. */
    suspend fun readStatus(): CalbeLioInitInfo?

    /** The device configuration [4]. */
    suspend fun getDeviceConfig(): Result<CalbeLioDeviceConfig, TimeoutKind>

    /** Writes a device configuration [5]. */
    suspend fun updateDeviceConfig(config: CalbeLioDeviceConfig): Result<Unit, Unit>

    /** The device log, one whole frame per entry [6]. */
    suspend fun getDeviceLogs(): Result<ArrayList<ByteArray>, TimeoutKind>

    /** Clears the device log [7]. */
    suspend fun clearDeviceLog()

    /** Shuts the device down [2]. */
    suspend fun shutdown()

    /** Stops a running ECG transfer [18]. */
    suspend fun reset()

    /** The electrode contact of every lead [11, answered by 12]. */
    suspend fun getElectrodesStatus(): ElectrodeStatus

    /** Sends the belt size and gender [20]; true when the device accepted them. */
    suspend fun sendRequest(size: Size2?, gender: Gender?): Boolean

    /** Records an ECG [9 with keepOpen, else 8]; completes with the last packet. */
    fun configureStream(keepOpen: Boolean, config: EcgConfig): Flow<EcgPacketAndElectrodeStatusResult>

    /** Quality-check samples, one item per data frame [25]. */
    fun openStream(config: EcgConfig): Flow<QualityCheckData>

    /** Calibration data [19]. */
    fun closeStream(config: EcgConfig): Flow<CalibrationResult>

    /** Pacemaker data for the given server command bytes [10]. */
    fun encodeFrame(bytes: ByteArray?): Flow<PaceDataResult>

    /** Writes one firmware frame [15/17]. */
    suspend fun sendFirmwarePacket(bytes: ByteArray, index: Int, total: Int): Result<DataPacket, Unit>

    /** Boots the device from the new firmware [16]. */
    suspend fun rebootFromFlash(): Result<Unit, Unit>

    /** Sends raw server bytes [1000]; the reply frame as Base64 text. */
    suspend fun sendRawCommand(bytes: ByteArray?): Result<String, TimeoutKind>
}
