/*
 * One-argument function that ignores its list argument and returns r, which the constructor sets
 * to null.
 */
package fe;

import fd.l_2;

import gd.i;
import gd.j_2;

import java.util.List;

public final class c_2 extends j_2 implements l_2 {
    public final zd.b_2<Object> r;

    public c_2() {
        super(1);
        r = null;
    }

    @Override
    public final Object invoke(Object p1) {
        List it = (List) p1;
        i.e(it, "it");
        return r;
    }
}
