/*
 * Gson factory that hands out one fixed adapter only when the requested raw type is exactly the
 * stored class.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import app.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {

    public final Class type;

    public final TypeAdapter adapter;

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The comparison is by identity, so subclasses do not match. Returning null tells Gson to
        // try its next factory, so a subclass of type never gets this adapter.
        return typeToken.rawType == type ? adapter : null;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.e("Factory[type=")
                .append(type.getName())
                .append(",adapter=")
                .append(adapter)
                .append("]")
                .toString();
    }

    public ExactTypeAdapterFactory(Class type, TypeAdapter adapter) {
        super();
        this.type = type;
        this.adapter = adapter;
    }
}
