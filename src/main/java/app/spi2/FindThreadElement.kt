/*
 * Fold step that keeps the first thread-context element in the context and ignores any later ones.
 */
package app.spi2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val FindThreadElement: (Any?, CoroutineContext.Element) -> Any? = { result, element ->
    (result as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
}
