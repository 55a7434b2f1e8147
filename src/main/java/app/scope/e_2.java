/*
 * Source that pushes its values into a given collector, possibly suspending.
 */
package app.scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface e_2<T> {
    Object a(f_2<? super T> collector, Continuation<? super Unit> continuation);
}
