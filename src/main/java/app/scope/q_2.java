/*
 * Continuation for the collect function named in its debug metadata, bound to its owning flow w.
 */
package app.scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.spi.y0_2;

@DebugMetadata(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {373, 380, 383}, m = "collect$suspendImpl")
public final class q_2 extends ContinuationImpl {
    public p r;
    public f_2 s;
    public r_2 t;
    public y0_2 u;
    public Object v;
    public int x;
    public final p<Object> w;

    public q_2(p<Object> owner, Continuation<? super q_2> completion) {
        super((Continuation) completion);
        w = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.v = result;
        x |= 0x80000000;
        // Passes w, null and this continuation to p.i; whatever p.i returns, the caller sees
        // COROUTINE_SUSPENDED.
        p.i(w, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
