/*
 * Five-argument function type whose p takes Objects and a Serializable fifth argument.
 */
package fd;

import kotlin.Function;

import java.io.Serializable;

public interface s_2<P1, P2, P3, P4, P5, R> extends Function<R> {

    Object p(Object p1, Object p2, Object p3, Object p4, Serializable p5);
}
