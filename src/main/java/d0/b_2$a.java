/*
 * Default-value factory for the local in d0.b_2, wrapping the constant r_2.b in a new r_2 on each
 * call.
 */
package d0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import u0.r_2;

public final class b_2$a extends Lambda implements Function0 {
    public static final b_2$a r = new b_2$a();

    @Override
    public final Object invoke() {
        long defaultColor = r_2.b;
        return new r_2(defaultColor);
    }

    public b_2$a() {
        super(0);
    }
}
