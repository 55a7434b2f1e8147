/*
 * Bridges the wrapper's ECG record and electrode status callbacks into one channel of results.
 * Each result carries either a record or a status, with the other field null. Both callbacks are
 * installed before the device handler is set, and both are cleared once the channel closes.
 */
package bluetooth

import app.bluetooth.EcgConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.session.EcgPacketAndElectrodeStatusResult
import logging.Logger2

internal class GetEcgDataCoroutine(
    private val wrapper: BluetoothSdkWrapper,
    private val keepOpen: Boolean,
    private val ecgRequest: EcgConfig,

    ) {
     suspend operator fun invoke(producerScope: ProducerScope<EcgPacketAndElectrodeStatusResult>) {
         wrapper.ecgRecordCallback = { ecgRecord ->
             producerScope.trySend(EcgPacketAndElectrodeStatusResult(ecgRecord, null))
             if (ecgRecord.isFinished) producerScope.close()
         }
         // When keepOpen is true, status updates are ignored; otherwise the first status is
         // emitted and ends the stream.
         wrapper.electrodesStatusCallback = { electrodeStatus ->
             if(!keepOpen) {
                 producerScope.trySend(EcgPacketAndElectrodeStatusResult(null, electrodeStatus))
                 Logger2.log("Closing electrodeStatus callback flow")
                 producerScope.close()
             }
         }
         wrapper.uArtDevice.setHandler(keepOpen, ecgRequest)
         producerScope.awaitClose {
             wrapper.ecgRecordCallback = null
             wrapper.electrodesStatusCallback = null
         }
    }
}
