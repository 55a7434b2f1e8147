package app.serialization;

public final class TextHelpers {

    /**
     * Returns the builder so the caller can keep appending. For example, ("a", 7, "b") gives
     * "a7b".
     */
    public static StringBuilder buildText(String prefix, int code, String suffix) {
        return new StringBuilder().append(prefix).append(code).append(suffix);
    }

    /**
     * A null key throws a NullPointerException.
     */
    public static int hashString(String key, int init, int seed) {
        return (key.hashCode() + init) * seed;
    }

    public static void dispatch(qe.a_2 callback,
                                ue.a_2 dispatcher, String event, boolean dummy) {
        dispatcher.a(event, new se.a_2<>(callback), dummy);
    }
}
