/*
 * Default onTextLayout callback used by c_2.a; it ignores the layout result and returns Unit.
 */
package d0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class c_2$b extends Lambda implements Function1 {
    public static final c_2$b r = new c_2$b();

    @Override
    public final Object invoke(Object layoutResult) {
        return Unit.INSTANCE;
    }

    public c_2$b() {
        super(1);
    }
}
