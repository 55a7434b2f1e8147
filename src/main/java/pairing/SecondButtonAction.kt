package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pair button (enabled until the device is bonded): shows loading and starts the pairing steps
 * (permissions, location, discoverability).
 */
class SecondButtonAction(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        viewModel.pairingChannel.send(PairingState.TimedOut.INSTANCE)
    }
}
