/*
 * Default-value factory for the local c_2.a_5, returning the shared q_2.s instance rather than a
 * new one.
 */
package d0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import n1.q_2;

public final class c_2$a extends Lambda implements Function0 {
    public static final c_2$a r = new c_2$a();

    public c_2$a() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return q_2.s;
    }
}
