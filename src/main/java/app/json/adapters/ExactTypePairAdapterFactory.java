/*
 * Gson factory that serves one adapter for two exact raw types and declines all others.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import app.reflect.TypeToken;

public final class ExactTypePairAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;

    public final Class secondType;

    public final TypeAdapter adapter;

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.rawType;
        // Matching is by identity only. With firstType Integer and secondType int, a request for
        // either gets the adapter, while a request for Number gets null and Gson moves on.
        if (rawType != firstType && rawType != secondType) {
            return null;
        } else {
            return adapter;
        }
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.e("Factory[type=")
                .append(firstType.getName())
                .append("+")
                .append(secondType.getName())
                .append(",adapter=")
                .append(adapter)
                .append("]")
                .toString();
    }

    /**
     * The constructor takes a DualTypeAdapter but stores it as a plain TypeAdapter, and create
     * returns that same object for both types.
     */
    public ExactTypePairAdapterFactory(Class firstType, Class secondType, DualTypeAdapter adapter) {
        super();
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }
}
