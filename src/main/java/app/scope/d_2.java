/*
 * Flow whose elements come from a stored block run with a td.q_2 scope; the superclass receives
 * the context, capacity and overflow setting.
 */
package app.scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class d_2<T> extends vd.f_2<T> {
    public final Function2<td.q_2<? super T>, Continuation<? super Unit>, Object> u;

    @Override
    public final String toString() {
        return "block[" + u + "] -> " + super.toString();
    }

    public d_2(Function2<? super td.q_2<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
            CoroutineContext context, int capacity, td.e_2 onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The double cast only satisfies the generic types; no element type is checked at runtime.
        this.u = (Function2<td.q_2<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
