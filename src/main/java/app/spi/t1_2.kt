/*
 * Runs a block under a time limit and returns null only when this call's own timeout fires.
 * withTimeoutOrNull wraps the caller's continuation in a timeout coroutine, and a schedules the
 * timeout, starts the block and unwraps its result.
 */
package app.spi

import a1.b_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <U, T : U> a(coroutine: s1_2<U, in T>, block: suspend z_2.() -> T): Any? {
    // Schedule the timeout on the interceptor's delay, or on the default one
    val interceptor = coroutine.t.context[ContinuationInterceptor]
    val delay = interceptor as? e0_2 ?: d0_2.a
    val handle = delay.d(coroutine.u, coroutine, coroutine.s)
    coroutine.s(l0_2(handle))

    val result: Any? =
        try {
            block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
        } catch (e: Throwable) {
            // A synchronous throw becomes a p state, so it is unwrapped the same way as a returned
            // failure.
            p(e, false)
        }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.e0(result)
    // When e0 returns b_2.f, completion is still pending, so this call reports suspension.
    if (state === b_2.f) return COROUTINE_SUSPENDED
    if (state is p) {
        val cause = state.a
        // Only the timeout of this very coroutine is swallowed
        if (cause !is r1_2 || cause.r !== coroutine) throw cause
        // If the block itself failed, its own exception is rethrown instead of the timeout.
        if (result is p) throw result.a
        return result
    }
    return b_2.v(state)
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend z_2.() -> T): T? {
    // A limit of zero or less returns null at once, without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: s1_2<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = s1_2<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            a(timeoutCoroutine, block)
        }
    } catch (e: r1_2) {
        // A timeout from another coroutine is rethrown, so outer time limits still propagate.
        if (e.r !== coroutine) throw e
        return null
    }
}
