/*
 * Collector that receives one value per call to b, possibly suspending.
 */
package app.scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface f_2<T> {
    Object b(T value, Continuation<? super Unit> continuation);
}
