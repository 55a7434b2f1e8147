/*
 * Disconnects the ECG transport, waits up to a caller-given time for a usable connection state,
 * then reads the device status packet and stores it. startListeningAndGetInit returns Fail(null)
 * only when that wait times out, and otherwise returns Success wrapping whatever getInitPacket
 * returns. getInitPacket reads the status up to twice and then hands the accepted packet to
 * saveInitInfo. saveInitInfo writes the packet to the session and builds a device info object that
 * goes into both the session and preferences.
 */
package app.initialization

import logging.Logger2
import app.session.AppSession
import app.session.Result
import app.session.CalbeLioInitInfo
import app.storage.AppPreferences
import bluetooth.EcgTransport
import com.welremex.calbelio.ui.models.SHLDeviceInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class CalbeLioInitializationAppService(
    @JvmField val bluetoothSdkWrapper: EcgTransport,
    private val stateModel: AppSession,
    private val appSP: AppPreferences
) {

    suspend fun startListeningAndGetInit(waitTotalTimeForGetSHID: Long): Result<CalbeLioInitInfo?, Any?> {
        bluetoothSdkWrapper.disconnect()
        // waits for the first usable connection state, null on timeout
        val isConnected = withTimeoutOrNull(waitTotalTimeForGetSHID) {
            bluetoothSdkWrapper.observeState().first {
                Logger2.error("startListeningAndGetInit isConnected:${it}")
                it.isUsable()
            }
        }
        // A timeout is the only path that returns Fail.
        if (isConnected == null) {
            Logger2.debug("startListeningAndGetInit: was timeout and Acme Device is not connected to the app")
            return Result.Fail(null)

        }
        else {
            Logger2.info("startListeningAndGetInit: connection turned to Ready, and now calling getInitPacket()")
            val result = getInitPacket()
            // Success can wrap null when both status reads returned null.
            return Result.Success(result)
        }
    }

    suspend fun getInitPacket(): CalbeLioInitInfo? {
        var result: CalbeLioInitInfo? = null
        // Two attempts are made. A read with a non-null ecgChipResolution is saved and returned at
        // once, and any other read falls through to the final check.
        val totalRetry: Int = 2

        for (i in 1..totalRetry) {
            result = bluetoothSdkWrapper.readStatus()
            if (result?.ecgChipResolution != null) { saveInitInfo(result); return result }
            else { Logger2.debug("getInitPacket: Will try to getInitPacket() again") }
        }

        // Final check
        if (result != null && result.ecgChipResolution == null) {
            // Only the last read is checked here. A packet that arrived without a resolution is
            // accepted with resolution 16, while a null last read returns null and saves nothing.
            result.ecgChipResolution = 16
            saveInitInfo(result)
            return result
        }
        return null
    }

    fun saveInitInfo(g: CalbeLioInitInfo?) {
        if (g == null) return
        stateModel.calbeLioInfo = g
        Logger2.info("--------------------- CalbeLioInitializationInfo - $g ---------------------")
        Logger2.info("Saving CalbeLioInitializationInfo to store and SP")
        // The same object is stored in the session and in preferences.
        val deviceInfo = SHLDeviceInfo(
            g.firmwareVersion,
            g.calbeLioDeviceId,
            g.deviceVersion,
            g.attachedBeltSize
        )
        stateModel.deviceInfo = deviceInfo
        appSP.saveDeviceInfo(deviceInfo)
    }

}
