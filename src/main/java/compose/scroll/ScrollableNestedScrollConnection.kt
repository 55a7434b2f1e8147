package compose.scroll

import app.keys.ResolveResult
import nestedscroll.a_2
import app.keys.y0_2
import t0.c_2
import x1.l_2

/**
 * Nested scroll connection that hands leftover scroll and fling to [ScrollLogic] while [enabled].
 */
class ScrollableNestedScrollConnection(
    scrollState: y0_2<ScrollLogic>,
    val enabled: Boolean
) : a_2 {
    val scrollState: ResolveResult<ScrollLogic> = scrollState

    /**
     * Always returns c_2.b whatever is available, so this connection acts only in d and a.
     */
    override fun b(available: Long, source: Int): Long {
        return c_2.b
    }

    // Scrolls by the leftover delta unless the scroll state reports it is busy.
    override fun d(source: Int, consumed: Long, available: Long): Long {
        // When disabled, returns the same c_2.b value as b instead of scrolling.
        if (!this.enabled) return c_2.b
        val scrollLogic = scrollState.value
        return if (scrollLogic.d.a()) c_2.b else scrollLogic.f(scrollLogic.d(scrollLogic.d.c(scrollLogic.d(
            scrollLogic.e(
                available
            )
        ))))
    }

    override suspend fun c(available: Long): l_2 {
        return l_2(l_2.b)
    }

    // Flings with the available velocity and returns it minus what the fling left over.
    override suspend fun a(consumed: Long, available: Long): l_2 {
        // When disabled, returns l_2(l_2.b), the same as c.
        if (!this.enabled) return l_2(l_2.b)
        val scrollLogic = scrollState.value
        // If the fling is given 100 and leaves 30 over, the result is 70.
        return l_2(l_2.d(available, scrollLogic.b(available).a))
    }
}
