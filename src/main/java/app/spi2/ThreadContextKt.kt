/*
 * Installs and later restores the thread values of a context's thread-context elements, using the
 * fold steps to count, collect or find them. The state returned by updateThreadContext must be
 * handed unchanged to restoreThreadContext: a marker for no elements, the single element's old
 * value, or a ThreadElementsState.
 */
package app.spi2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val noThreadElements: Symbol = Symbol("NO_THREAD_ELEMENTS")

val countAll: Function2<Any?, CoroutineContext.Element, Any?> = CountAllElements

val findOne: Function2<Any?, CoroutineContext.Element, Any?> = FindThreadElement

val updateState: Function2<Any?, CoroutineContext.Element, Any?> = AppendThreadElement

fun CoroutineContext.countThreadElements(): Any {
    return fold(0, countAll)!!
}

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null old state is taken as an earlier count, which skips a second counting fold.
    var state: Any = oldState ?: countThreadElements()
    if (state === 0) return noThreadElements
    if (state is Int) {
        return fold(ThreadElementsState(this, state), updateState)
    }
    return (state as ThreadContextElement<Any?>).updateThreadContext(this)
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadElementsState) {
        // Restore in reverse order of the update
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.y(oldState.values[i])
        }
    } else {
        // With one element only its old value was kept, so the element is found again by folding.
        val threadStateToRestore = fold(null, findOne) as ThreadContextElement<Any?>
        threadStateToRestore.y(oldState)
    }
}
