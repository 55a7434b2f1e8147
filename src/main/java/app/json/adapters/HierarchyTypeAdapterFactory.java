/*
 * Gson factory that applies one adapter to a base class and all of its subtypes. For each matching
 * request it returns a wrapper that writes through the stored adapter unchanged. On read, the
 * wrapper checks that the decoded object really is an instance of the requested subtype.
 */
package app.json.adapters;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import app.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import n9.s_2;

public final class HierarchyTypeAdapterFactory implements TypeAdapterFactory {

    public final Class baseType;

    public final TypeAdapter adapter;

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        Class rawType = typeToken.rawType;

        // Types outside the hierarchy get null, so Gson keeps looking. isAssignableFrom is true
        // for the base class itself, so it matches too.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader reader) throws IOException {
                Object instance = HierarchyTypeAdapterFactory.this.adapter.read(reader);
                // With baseType Number, a field of type Integer and an adapter that reads a
                // Double, this check fails and an exception is thrown. A null result skips the
                // check and is returned as it is.
                if (instance != null && !rawType.isInstance(instance)) {
                    throw new s_2(
                            android.support.v4.media.a_2.e("Expected a ")
                                    .append(rawType.getName())
                                    .append(" but was ")
                                    .append(instance.getClass().getName())
                                    .append("; at path ")
                                    .append(reader.p())
                                    .toString());
                }
                return instance;
            }

            @Override
            public final void write(JsonWriter writer, Object value) throws IOException {
                HierarchyTypeAdapterFactory.this.adapter.write(writer, value);
            }
        };
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.e("Factory[typeHierarchy=")
                .append(baseType.getName())
                .append(",adapter=")
                .append(adapter)
                .append("]")
                .toString();
    }

    public HierarchyTypeAdapterFactory(Class baseType, TypeAdapter adapter) {
        super();
        this.baseType = baseType;
        this.adapter = adapter;
    }
}
