/*
 * Kotlin function type with two typed parameters, returning R from E.
 */
package fd;

import kotlin.Function;

public interface p<P1, P2, R> extends Function<R> {

    R E(P1 p1, P2 p2);
}
