/*
 * A suspend block that sends PairingState.Connected on the view model's pairingChannel. The send
 * may suspend until the channel takes it.
 */
package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Right label: opens the Help page.
 */
class RightLabelAction(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pairingChannel.send(PairingState.Connected.INSTANCE)
    }
}
