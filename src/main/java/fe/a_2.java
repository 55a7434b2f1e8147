/*
 * Providers that build a serializer from the serializers of a class's type arguments. b_2 in this
 * package calls a when it resolves a class. When b_2 reports its contents to a collector, it
 * chooses the collector call by which of the two subclasses a provider is.
 */
package fe;

import gd.i;

import java.util.List;

public abstract class a_2 {

    public abstract zd.b_2<?> a(List<? extends zd.b_2<?>> typeArgumentsSerializers);

    public static final class a_3 extends a_2 {
        @Override
        public final zd.b_2<?> a(List<? extends zd.b_2<?>> typeArgumentsSerializers) {
            i.e(typeArgumentsSerializers, "typeArgumentsSerializers");
            // Whatever the type arguments are, a_3 returns null, so b_2.v0 finds no serializer for
            // a class mapped to it.
            return null;
        }

        @Override
        public final boolean equals(Object other) {
            if ((other instanceof a_3)) {
                ((a_3) other).getClass();
                if (i.a(null, null)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }

    public static final class b_2 extends a_2 {
        @Override
        public final zd.b_2<?> a(List<? extends zd.b_2<?>> typeArgumentsSerializers) {
            i.e(typeArgumentsSerializers, "typeArgumentsSerializers");
            throw null;
        }
    }
}
