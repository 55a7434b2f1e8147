/*
 * Collector that writes every received connection state to the error log.
 */
package preview

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import model.enums.ConnectionState

val ConnectionStatusCollector = FlowCollector<ConnectionState> {
    Logger2.error("Connected: $it")
}
