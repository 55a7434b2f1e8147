/*
 * Starts an ECG recording. When the Bluetooth connection is not usable it publishes a connection
 * state of false. Otherwise it waits one second and requests the init packet with a 20-second
 * limit, publishing true if no device state results and calling getECG if one does.
 */
package performing.ecg

import logging.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class StartRecordingCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke() {
        if (!viewModel.ecgApi.deviceManager.bluetooth.connection.connectionState().value.isUsable()) {
            Logger2.error("startRecordingEcg: FAILED bluetooth NOT connected")
            viewModel.publishConnectionState(false)
        } else {
            delay(1000)
            // withTimeoutOrNull gives null only when the 20 s elapse; on completion it gives Unit,
            // since the packet itself is stored in ecgDeviceState.
            val starterResult = withTimeoutOrNull(timeMillis = 20000L) {
                LoadInitPacketCoroutine(
                    viewModel = viewModel,
                ).invoke()
            }
            if (starterResult == null) {
                Logger2.error("startRecordingEcg: FAILED TIMEOUT INIT Packet")
                // Clears any device state from an earlier run, so a timeout always takes the
                // failure branch below.
                viewModel.ecgDeviceState = null
            }
            Logger2.debug("startRecordingEcg: init packet - ${viewModel.ecgDeviceState}")
            // Covers both a timeout and an init packet request that returned null.
            if (viewModel.ecgDeviceState == null) {
                Logger2.error("startRecordingEcg: FAILED in parse INIT PACKET")
                viewModel.publishConnectionState(true)
            } else {
                viewModel.getECG()
            }
        }
    }
}
