/*
 * Continuation object for the suspend function marked "first" in its debug metadata; its fields
 * carry values across a suspension.
 */
package app.scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 183, m = "first")
public final class k_2<T> extends ContinuationImpl {
    public Function2 r;
    public Ref.ObjectRef s;
    public j_2 t;
    public Object u;
    public int v;

    public k_2(Continuation<? super k_2> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed result and sets the sign bit of v before re-entering aa.a_2.A, with
        // this object as the only non-null argument.
        u = result;
        v |= 0x80000000;
        return aa.a_2.A(null, null, this);
    }
}
