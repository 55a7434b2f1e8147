package d0;

import app.keys.b0_2;
import app.keys.k0_2;

/**
 * c_2 applies this float as the alpha of the local color. Without a provider it reads 1.
 */
public final class a_2 {
    /** Composition local holding a float that defaults to 1. */
    public static final k0_2 a_5 = b0_2.b(a_2$a.r);
}
