/*
 * Continuation for the onSubscription function named in its debug metadata, owned by the v_2 held
 * in u. On resume it stores the result, sets the sign bit of v and re-enters u.a with itself,
 * returning what that call returns.
 */
package app.scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class u_2 extends ContinuationImpl {
    public v_2 r;
    public vd.n_2 s;
    public Object t;
    public int v;
    public final v_2<Object> u;

    public u_2(v_2<Object> owner, Continuation<? super u_2> completion) {
        super((Continuation) completion);
        u = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.t = result;
        v |= 0x80000000;
        return u.a(this);
    }
}
