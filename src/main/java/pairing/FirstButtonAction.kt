package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pair button: shows loading and starts the pairing steps (permissions, location, discoverability).
 */
class FirstButtonAction(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        viewModel.pairingChannel.send(PairingState.TimedOut.INSTANCE)
    }
}
