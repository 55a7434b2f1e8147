/*
 * Fold step counting thread-context elements: 0 for none, the lone element for one, otherwise an
 * Int count.
 */
package app.spi2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val CountAllElements: (Any?, CoroutineContext.Element) -> Any? = { countAll, element ->
    if (element is ThreadContextElement<*>) {
        // A stored element means one was already seen, so the second element yields 2.
        val n = countAll as? Int ?: 1
        if (n == 0) element else n + 1
    } else countAll
}
