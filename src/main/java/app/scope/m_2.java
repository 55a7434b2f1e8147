/*
 * Wrapper that forwards collection to the flow given at construction, exposing it only as o_2 and
 * e_2.
 */
package app.scope;

import kotlin.coroutines.Continuation;

public final class m_2<T> implements o_2<T>, e_2<T> {
    public final o_2<T> r;

    public m_2(p sharedFlow) {
        this.r = sharedFlow;
    }

    @Override
    public final Object a(f_2 collector, Continuation continuation) {
        return r.a(collector, continuation);
    }
}
