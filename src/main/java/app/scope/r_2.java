package app.scope;

import kotlin.coroutines.Continuation;

public final class r_2 extends vd.c_2<p<?>> {
    public rd.i b;
    public long a = -1L;

    // Takes a free slot at the flow's current index and lowers the flow's minimum index if needed.
    @Override
    public final boolean a(vd.b_2 owner) {
        p flow = (p) owner;
        boolean allocated;
        // a is -1 while the slot is free. A non-negative a means it is taken, so allocation fails.
        if (a >= 0L) {
            allocated = false;
        } else {
            long index = flow.y;
            // Keeps z at or below every taken index; for example, y=7 and z=9 sets z to 7.
            if (index < flow.z) {
                flow.z = index;
            }
            a = index;
            allocated = true;
        }
        return allocated;
    }

    @Override
    public final Continuation[] b(vd.b_2 owner) {
        p flow = (p) owner;
        long oldIndex = this.a;
        // Reset before t() so the slot reads as free. t receives the released index.
        this.a = -1L;
        b = null;
        return flow.t(oldIndex);
    }
}
