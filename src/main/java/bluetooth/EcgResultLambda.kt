package bluetooth

import app.session.ElectrodeStatus
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a waiting electrode status request with the first status that arrives, then detaches
 * itself from the wrapper.
 */
class EcgResultLambda(
    private val wrapper: BluetoothSdkWrapper,
    private val continuation: CancellableContinuation<ElectrodeStatus>
) : (ElectrodeStatus) -> Unit {
    override fun invoke(status: ElectrodeStatus) {
        if (wrapper.electrodesStatusCallback === this) wrapper.electrodesStatusCallback = null
        if (continuation.isActive) continuation.resume(status)
    }
}
