/*
 * Holds a generic type in canonical form together with its raw class and a cached hash. Equality
 * compares the types structurally through TypeUtils.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import types.TypeUtils;

/**
 * Captures a generic type, either from the type argument of an anonymous subclass or from a given {@link Type}.
 */
public class TypeToken<T> {

    public final Type                   type;
    public final Class<? super T>       rawType;
    public final int                    hash;

    public TypeToken() {
        final Type type = getClass().getGenericSuperclass();
        // A raw anonymous subclass such as new TypeToken() {} has a plain Class as its superclass,
        // so there is no type argument to read.
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // For new TypeToken<List<String>>() {}, the first type argument is List<String>, and
        // rawType becomes List.
        this.type = TypeUtils.canonicalize(((ParameterizedType)type).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>)TypeUtils.getRawType(this.type);
        // The type never changes, so its hash is computed once here and returned by hashCode.
        this.hash = this.type.hashCode();
    }

    public TypeToken(final Type type) {
        Objects.requireNonNull(type);
        this.type = TypeUtils.canonicalize(type);
        this.rawType = (Class<? super T>)TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public final boolean equals(final Object obj) {
        return obj instanceof TypeToken<?> && TypeUtils.typesEqual(this.type, ((TypeToken<?>)obj).type);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
