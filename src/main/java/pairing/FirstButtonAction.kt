package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * First button (Continue, shown until the setup is done): leaves pairing for the login screen.
 */
class FirstButtonAction(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pairingChannel.send(PairingState.Idle.INSTANCE)
    }
}
