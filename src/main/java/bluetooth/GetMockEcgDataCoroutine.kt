/*
 * Fakes an ECG stream on the mock wrapper, using the same record and electrode status bridging as
 * the device path but fed by a timed coroutine instead. The coroutine notifies the listener once
 * per simulated id and delivers a single finished packet at the end. That packet closes the
 * channel, which triggers the cleanup.
 */
package bluetooth

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.session.EcgPacket
import app.session.EcgPacketAndElectrodeStatusResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

internal class GetMockEcgDataCoroutine(
    private val wrapper: BluetoothSdkWrapperMock,
    private val keepOpen: Boolean,
) {
     suspend operator fun invoke(producerScope: ProducerScope<EcgPacketAndElectrodeStatusResult>) {
         Logger2.debug("getEcgData: MOCK is called")
        wrapper.firmwareChunkCallback = { ecgRecord ->
            producerScope.trySend(EcgPacketAndElectrodeStatusResult(ecgRecord, null))
            if (ecgRecord.isFinished) producerScope.close()
        }
        wrapper.electrodesStatusCallback = { electrodeStatus ->
            if(!keepOpen) {
                producerScope.trySend(EcgPacketAndElectrodeStatusResult(null, electrodeStatus))
                Logger2.log("Closing electrodeStatus callback flow")
                producerScope.close()
            }
        }
         // Simulates packets 1..137 on the main thread; the last one is marked finished
         val job = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            var id=1

            while (id <= 137) {
                Logger2.debug("$id"+"EcgPacket: id - ")
                delay(30)

                // Only id 137 produces a packet, and it carries one empty byte array; ids 1 to 136
                // only notify the listener. It arrives after roughly 2000 + 137 × 30 = 6110 ms.
                if(id == 137) wrapper.firmwareChunkCallback?.invoke(EcgPacket(
                    id,
                    mutableListOf(byteArrayOf()),
                    true
                ))

                wrapper.listener?.onPacketReceived()
                id++
            }

        }
        // Cancelling the job stops the loop if the collector leaves before the final packet.
        producerScope.awaitClose {
            job.cancel()
            wrapper.firmwareChunkCallback = null
            wrapper.electrodesStatusCallback = null
        }
    }
}
