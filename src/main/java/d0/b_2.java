package d0;

import app.keys.b0_2;
import app.keys.k0_2;

/**
 * c_2 reads this when neither the argument nor the style sets a color.
 */
public final class b_2 {
    /** Composition local holding a color. */
    public static final k0_2 a_5 = b0_2.b(b_2$a.r);
}
