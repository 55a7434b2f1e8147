/*
 * Queues a pace command on the wrapper's device and streams the resulting data packets into a
 * channel until one is marked finished, then clears the callback.
 */
package bluetooth

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.session.PaceDataResult
import logging.Logger2

internal class GetPaceDataCoroutine (
    private val wrapper: BluetoothSdkWrapper,
    private val paceCommand: ByteArray,
) {
     suspend operator fun invoke(producerScope: ProducerScope<PaceDataResult>){
        wrapper.dataPacketCallback = { paceDataPacket ->
            Logger2.log("In paceDataArrivedCallback")
            producerScope.trySend(paceDataPacket)
            if (paceDataPacket.isFinished) {
                Logger2.log("Closing ecg callback flow")
                producerScope.close()
            }
        }
        // The callback is assigned before the command is queued, so it is already in place for any
        // reply.
        wrapper.uArtDevice.queueData(paceCommand)
        Logger2.log("getPaceData sent")
        producerScope.awaitClose {
            Logger2.log("getPaceData awaitClose called")
            wrapper.dataPacketCallback = null
        }
    }
}
