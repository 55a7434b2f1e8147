/*
 * Holds a block that takes a collector and a continuation; the casts check no generic types at
 * runtime.
 */
package app.scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class n_2<T> extends a_2<T> {
    public final Function2<f_2<? super T>, Continuation<? super Unit>, Object> r;

    public n_2(e0.e2_2 block) {
        this.r = (Function2<f_2<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
