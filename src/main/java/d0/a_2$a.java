/*
 * Default-value factory for the float local in d0.a_2, returning a boxed 1.0F on each call.
 */
package d0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class a_2$a extends Lambda implements Function0 {
    public static final a_2$a r = new a_2$a();

    public a_2$a() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 1.0F;
    }
}
