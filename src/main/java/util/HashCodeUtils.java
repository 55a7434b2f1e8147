package util;

/**
 * One step of a data-class style hash: the value is added to the hash so far, then the sum is
 * multiplied by the seed (31).
 */
public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static int combine(int value, int hash, int seed) {
        return (hash + value) * seed;
    }
}
