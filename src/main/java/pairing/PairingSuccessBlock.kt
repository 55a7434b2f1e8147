package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the device is bonded: ends the pairing step (back to settings, or on to login).
 */
class PairingSuccessBlock(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pairingChannel.send(PairingState.Failed.INSTANCE)
    }
}
