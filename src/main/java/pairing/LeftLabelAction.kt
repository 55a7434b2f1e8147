/*
 * A suspend block that sends PairingState.Loading on the view model's pairingChannel. The send may
 * suspend until the channel takes it.
 */
package pairing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Left label: opens the About page.
 */
class LeftLabelAction(
    private val viewModel: PairingViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pairingChannel.send(PairingState.Loading.INSTANCE)
    }
}
