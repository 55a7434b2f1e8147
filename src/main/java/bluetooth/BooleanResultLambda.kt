package bluetooth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a waiting belt-size request with the device's answer (ACK true, NACK false). Only the
 * first answer resumes it; later ones are ignored.
 */
class BooleanResultLambda(private val continuation: Continuation<Boolean>) : (Boolean) -> Unit {
    private var resumed = false

    override fun invoke(success: Boolean) {
        if (resumed) return
        resumed = true
        continuation.resume(success)
    }
}
