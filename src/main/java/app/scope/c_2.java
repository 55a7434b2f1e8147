/*
 * Flow over the channel u that can be limited to a single collection. With v true, g lets only the
 * first call through and records that use in consumed. When the inherited s equals -3, a and f
 * call g and then use the channel directly. Otherwise a defers to the superclass, while f still
 * calls g first.
 */
package app.scope;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.spi.z_2;

public final class c_2<T> extends vd.f_2<T> {
    public static final AtomicIntegerFieldUpdater w = AtomicIntegerFieldUpdater.newUpdater(c_2.class, "consumed");
    public final td.s_2<T> u;
    public final boolean v;
    private volatile int consumed;

    @Override
    public final Object a(f_2<? super T> collector, Continuation<? super Unit> continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (s == -3) {
            g();
            Object result = g_2.a(collector, u, v, continuation);
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }
        Object result = super.a(collector, continuation);
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String b() {
        return "channel=" + u;
    }

    @Override
    public final Object c(td.q_2<? super T> scope, Continuation<? super Unit> continuation) {
        // Wraps the scope as a collector; unlike a and f, this path does not call g.
        Object result = g_2.a(new vd.q_2<>(scope), u, v, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public c_2(td.s_2<? extends T> channel, boolean consume, CoroutineContext context, int capacity,
            td.e_2 onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.u = (td.s_2<T>) channel;
        this.v = consume;
        consumed = 0;
    }

    @Override
    public final vd.f_2<T> d(CoroutineContext context, int capacity, td.e_2 onBufferOverflow) {
        // The copy keeps the channel and flag but starts with its own consumed field at 0, so the
        // once-only check is per instance.
        return new c_2<>(u, v, context, capacity, onBufferOverflow);
    }

    @Override
    public final td.s_2<T> f(z_2 scope) {
        g();
        return s == -3 ? u : super.f(scope);
    }

    // A consuming flow may only be collected once; a second collection fails.
    public final void g() {
        // With v true, the first getAndSet returns 0, the ternary yields 1 and nothing is thrown;
        // a later call gets 1, yields 0 and throws. With v false, consumed is never touched.
        if (v && (w.getAndSet(this, 1) != 0 ? 0 : 1) == 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
        }
    }
}
