/*
 * Kotlin function type with three typed parameters, returning R from C.
 */
package fd;

import kotlin.Function;

public interface q_2<P1, P2, P3, R> extends Function<R> {
    R C(P1 p1, P2 p2, P3 p3);
}
