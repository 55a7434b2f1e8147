/*
 * Streams calibration results from the mock wrapper's rawEcgCallback into a producer channel,
 * closes the channel on the first finished result, and clears the callback afterwards.
 */
package bluetooth

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.session.CalibrationResult
import logging.Logger2

internal class GetCalibrationDataCoroutine (
    private val wrapper: BluetoothSdkWrapperMock,
) {
     suspend operator fun invoke(producerScope: ProducerScope<CalibrationResult> ) {
        wrapper.rawEcgCallback = { calibrationResult ->
            Logger2.log("In calibrationDataArrivedCallback")
            producerScope.trySend(calibrationResult)
            if (calibrationResult.isFinished) {
                Logger2.log("Closing ecg callback flow")
                producerScope.close()
            }
        }
        Logger2.log("getCalibrationData sent")
        // Suspends until the channel closes, either after a finished result or when the collector
        // cancels, and then unhooks the callback.
        producerScope.awaitClose {
            Logger2.log("getCalibrationData awaitClose called")
            wrapper.rawEcgCallback = null
        }
    }
}
