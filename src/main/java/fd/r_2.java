/*
 * Four-argument function type whose G takes untyped arguments, the last a Number.
 */
package fd;

import kotlin.Function;

public interface r_2<P1, P2, P3, P4, R> extends Function<R> {
    Object G(Object p1, Object p2, Object p3, Number p4);
}
