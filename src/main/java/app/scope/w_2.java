/*
 * Collector that accepts no value: b throws NullPointerException on every call.
 */
package app.scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class w_2 implements f_2<Object> {
    @Override
    public final Object b(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
