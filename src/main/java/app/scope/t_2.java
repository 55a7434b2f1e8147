/*
 * Slot with a single state field: a claims it only when _state is null and b empties it, so one
 * slot serves one collector at a time.
 */
package app.scope;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public final class t_2 extends vd.c_2<s_2<?>> {
    public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(t_2.class, Object.class,
            "_state");
    public volatile Object _state = null;

    @Override
    public final Continuation[] b(vd.b_2 owner) {
        s_2 flow = (s_2) owner;
        _state = null;
        // Clearing _state lets a later call to a claim the slot again.
        return e.e_2.h;
    }

    @Override
    public final boolean a(vd.b_2 owner) {
        s_2 flow = (s_2) owner;
        boolean allocated;
        if (_state != null) {
            allocated = false;
        } else {
            _state = ae.h_2.m;
            allocated = true;
        }
        return allocated;
    }
}
