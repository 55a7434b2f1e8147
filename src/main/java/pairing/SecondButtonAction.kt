package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Second button: leaves pairing for the login screen.
 */
class SecondButtonAction(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pairingChannel.send(PairingState.Idle.INSTANCE)
    }
}
