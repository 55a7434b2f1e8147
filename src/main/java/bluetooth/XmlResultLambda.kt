package bluetooth

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a waiting init packet request with the XML text the device sent, then detaches itself
 * from the wrapper.
 */
class XmlResultLambda(
    private val wrapper: BluetoothSdkWrapper,
    private val continuation: CancellableContinuation<String>
) : (String) -> Unit {
    override fun invoke(xml: String) {
        if (wrapper.initPacketCallback === this) wrapper.initPacketCallback = null
        if (continuation.isActive) continuation.resume(xml)
    }
}
