/*
 * Suspends a producer coroutine until its channel closes or the coroutine is cancelled, then runs
 * the cleanup block either way.
 */
package app.coroutine.util

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // The calling coroutine's context, not the scope's own context
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs after a normal close, after cancellation and after any failure while suspended.
        block()
    }
}
