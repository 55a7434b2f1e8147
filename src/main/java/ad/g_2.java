/*
 * Base over a_2 whose getContext always returns yc.g_2.r. The constructor throws
 * IllegalArgumentException for a non-null completion whose context is not that same object.
 */
package ad;

public abstract class g_2 extends a_2 {
    public g_2(final yc.d_2<Object> completion) {
        super(completion);
        if (completion == null || completion.getContext() == yc.g_2.r) {
            return;
        }
        throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }
    
    @Override
    public final yc.f_2 getContext() {
        return yc.g_2.r;
    }
}
