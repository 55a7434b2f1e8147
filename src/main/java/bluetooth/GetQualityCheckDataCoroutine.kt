/*
 * Registers a quality check request with the wrapper's device and streams each quality check
 * result into a channel. The channel closes on the first finished result, and the callback is then
 * cleared.
 */
package bluetooth

import app.bluetooth.EcgConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.session.QualityCheckData
import logging.Logger2

internal class GetQualityCheckDataCoroutine(
    private val wrapper: BluetoothSdkWrapper,
    private val qualityRequest: EcgConfig,
    ) {
     suspend operator fun invoke(producerScope: ProducerScope<QualityCheckData>){
        wrapper.qualityCheckCallback = { qualityCheckData ->
            Logger2.log("In qualityCheckDataArrivedCallback")
            producerScope.trySend(qualityCheckData)
            if (qualityCheckData.isFinished) {
                Logger2.log("Closing quality check callback flow")
                producerScope.close()
            }
        }

       wrapper.uArtDevice.registerHandler(qualityRequest)
        Logger2.log("getQualityCheckData sent")
        producerScope.awaitClose {
            Logger2.log("Quality check awaitClose called")
           wrapper.qualityCheckCallback = null
        }
    }
}
