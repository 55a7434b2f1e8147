/*
 * Narrows e_2 so collection accepts a continuation of any type.
 */
package app.scope;

import kotlin.coroutines.Continuation;

public interface o_2<T> extends e_2<T> {
    @Override
    Object a(f_2<? super T> collector, Continuation<?> continuation);
}
