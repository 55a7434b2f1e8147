/*
 * Fold step that, for each thread-context element, installs its value on the current thread and
 * stores the returned old value and the element at the next free slot.
 */
package app.spi2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val AppendThreadElement: (Any?, CoroutineContext.Element) -> Any? = { state, element ->
    val wrapper = state as ThreadElementsState
    if (element is ThreadContextElement<*>) {
        val index = wrapper.index
        wrapper.values[index] = element.updateThreadContext(wrapper.context)
        wrapper.index = index + 1
        wrapper.elements[index] = element as ThreadContextElement<Any?>
    }
    wrapper
}
