package app.scope;

public final class i {
    /**
     * Always 0, because only the static block assigns it.
     */
    public static final int a;

    static {
        a = 0;
        aa.a_2.S("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
