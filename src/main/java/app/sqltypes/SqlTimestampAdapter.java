/*
 * Converts java.sql.Timestamp values by delegating to whatever adapter the Gson instance has for
 * java.util.Date, so timestamps share that date format. Reading turns the parsed date's
 * milliseconds into a Timestamp; writing passes the Timestamp straight through as a Date.
 */
package app.sqltypes;

import java.sql.Timestamp;
import java.util.Date;

import app.reflect.TypeToken;
import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;
import stream.JsonReader;
import stream.JsonWriter;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.dateAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) {
        Date date = dateAdapter.read(in);
        // A null from the date adapter stays null; otherwise only the millisecond value is carried
        // over.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) {
        dateAdapter.write(out, value);
    }

    public static final class SqlTimestampFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.rawType == Timestamp.class) {
                return (TypeAdapter<T>)
                        new SqlTimestampAdapter((TypeAdapter<Date>) gson.getAdapter(new TypeToken<Date>(Date.class)));
            }
            return null;
        }
    }
}
