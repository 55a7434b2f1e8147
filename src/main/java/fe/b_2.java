/*
 * Serializer lookup over four maps keyed by class: providers for classes, serializers by base
 * class and subclass, serializers by base class and serialized name, and default providers by base
 * class. y0 resolves a serializer for a value under a base class. v0 asks a class's provider, x0
 * resolves by name with a fallback, and s0 passes every entry to a collector. The constructor
 * fills all four fields from the same object s_2.r.
 */
package fe;

import a8.n_2;

import fd.l_2;

import gd.i;
import gd.v_2;
import gd.x_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import xc.s_2;

import zd.h_2;

public final class b_2 extends n_2 {
    public final Map<nd.b_2<?>, a_2> s;
    public final Map<nd.b_2<?>, l_2<String, zd.a_2<?>>> v;
    public final Map<nd.b_2<?>, Map<nd.b_2<?>, zd.b_2<?>>> t;
    public final Map<nd.b_2<?>, Map<String, zd.b_2<?>>> u;

    public b_2() {
        super();
        this.s = s_2.r;
        // Each field is cast from the one before it, so all four fields refer to the same object;
        // the casts are unchecked.
        this.t = (Map) this.s;
        this.u = (Map) this.t;
        this.v = (Map) this.u;
    }

    @Override
    public final zd.b_2 y0(Object value, nd.b_2 baseClass) {
        i.e(baseClass, "baseClass");
        i.e(value, "value");
        // Returns null before reading any map when the check against baseClass rejects the value.
        if (!aa.a_2.C(baseClass).isInstance(value)) {
            return null;
        }
        Map serializers = this.t.get(baseClass);
        zd.b_2 serializer;
        if (serializers == null) {
            serializer = null;
        } else {
            // The subclass key is built from the value's runtime class.
            serializer = (zd.b_2) serializers.get(v_2.a(value.getClass()));
        }
        // A serializer is returned only if it is an h_2; anything else found yields null.
        return serializer instanceof h_2 ? serializer : null;
    }

    @Override
    public final void s0(ee.n_2 collector) {
        for (Map.Entry entry : this.s.entrySet()) {
            nd.b_2 key = (nd.b_2) entry.getKey();
            a_2 provider = (a_2) entry.getValue();
            // a_3 providers go to collector.a with just the class, and b_2 providers go to
            // collector.b with a null second argument. Providers of any other type are skipped.
            if (provider instanceof a_2.a_3) {
                ((a_2.a_3) provider).getClass();
                collector.a(key);
                continue;
            }
            if (provider instanceof a_2.b_2) {
                ((a_2.b_2) provider).getClass();
                collector.b(key, null);
            }
        }

        // Base-class and subclass pairs are reported after all providers, and default providers
        // are reported last.
        for (Map.Entry entry : this.t.entrySet()) {
            nd.b_2 baseClass = (nd.b_2) entry.getKey();
            for (Map.Entry subclass : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                collector.c(baseClass, (nd.b_2) subclass.getKey(), (zd.b_2) subclass.getValue());
            }
        }

        for (Map.Entry entry : this.v.entrySet()) {
            collector.d((nd.b_2) entry.getKey(), (l_2) entry.getValue());
        }
    }

    @Override
    public final <T> zd.b_2<T> v0(nd.b_2<T> kClass, List<? extends zd.b_2<?>> typeArgumentsSerializers) {
        i.e(typeArgumentsSerializers, "typeArgumentsSerializers");
        a_2 provider = this.s.get(kClass);
        zd.b_2 serializer;
        if (provider == null) {
            serializer = null;
        } else {
            serializer = provider.a(typeArgumentsSerializers);
        }
        // Null when no provider is registered for kClass, or when the provider returns null.
        return serializer instanceof zd.b_2 ? serializer : null;
    }

    @Override
    public final zd.a_2 x0(String serializedClassName, nd.b_2 baseClass) {
        i.e(baseClass, "baseClass");
        Map serializers = this.u.get(baseClass);
        zd.b_2 serializer;
        if (serializers == null) {
            serializer = null;
        } else {
            serializer = (zd.b_2) serializers.get(serializedClassName);
        }
        // A serializer found by name wins; the default provider is consulted only when the name
        // lookup finds nothing.
        if (!(serializer instanceof zd.b_2)) {
            serializer = null;
        }
        if (serializer != null) {
            return serializer;
        }

        // Fall back to the default provider registered for the base class.
        Object provider = this.v.get(baseClass);
        l_2 defaultProvider;
        // The default provider is used only if x_2.b(1, provider) accepts it; otherwise x0 returns
        // null.
        if (x_2.b(1, provider)) {
            defaultProvider = (l_2) provider;
        } else {
            defaultProvider = null;
        }
        // The default provider receives the serialized name, and its result is returned unchanged.
        return defaultProvider != null ? (zd.a_2) defaultProvider.invoke(serializedClassName) : null;
    }
}
