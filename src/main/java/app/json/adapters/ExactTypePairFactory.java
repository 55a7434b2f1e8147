/*
 * Gson factory that serves one adapter for two exact raw types, like ExactTypePairAdapterFactory,
 * but its constructor accepts any TypeAdapter.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import app.reflect.TypeToken;

public final class ExactTypePairFactory implements TypeAdapterFactory {

    public final Class firstType;

    public final Class secondType;

    public final TypeAdapter adapter;

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.rawType;
        // A type equal to neither stored class, including a subclass of one, gets null, so Gson
        // continues with its other factories.
        if (rawType != firstType && rawType != secondType) {
            return null;
        } else {
            return adapter;
        }
    }

    @Override
    public final String toString() {
        // The description lists secondType before firstType, joined by a plus sign, then the
        // adapter.
        return android.support.v4.media.a_2.e("Factory[type=")
                .append(secondType.getName())
                .append("+")
                .append(firstType.getName())
                .append(",adapter=")
                .append(adapter)
                .append("]")
                .toString();
    }

    public ExactTypePairFactory(Class firstType, Class secondType, TypeAdapter adapter) {
        super();
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }
}
