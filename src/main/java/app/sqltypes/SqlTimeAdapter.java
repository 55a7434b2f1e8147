/*
 * Converts java.sql.Time values to and from JSON strings in the 12-hour pattern "hh:mm:ss a", for
 * example "03:15:00 PM", with JSON null in both directions. SqlTimeFactory creates an adapter only
 * for the exact raw type java.sql.Time.
 */
package app.sqltypes;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.reflect.TypeToken;
import gson.Gson;
import gson.JsonSyntaxException;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;
import stream.JsonReader;
import stream.JsonWriter;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final SqlTimeFactory FACTORY = new SqlTimeFactory();

    public final SimpleDateFormat format;
    
    public SqlTimeAdapter() {
        // hh is the 12-hour field, so only the AM/PM marker separates 03:15 in the afternoon from
        // 03:15 in the morning. The marker text follows the default locale.
        format = new SimpleDateFormat("hh:mm:ss a");
    }
    
    @Override
    public Time read(JsonReader in) {
        Time sqlTime = null;
        // 9 is the reader's null token
        if (in.peek() == 9) {
            in.nextNull();
        } else {
            String value = in.nextString();
            try {
                synchronized (this) {
                    // Each parse and format runs under this adapter's lock, because
                    // SimpleDateFormat keeps state between calls.
                    sqlTime = new Time(format.parse(value).getTime());
                }
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + value + "' as SQL Time; at path " + in.p(), e);
            }
        }
        return sqlTime;
    }

    @Override
    public void write(JsonWriter out, Time value) {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString;
            synchronized (this) {
                dateFormatAsString = format.format(value);
            }
            out.value(dateFormatAsString);
        }
    }
    
    public static final class SqlTimeFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.rawType == Time.class ? ((TypeAdapter<T>) new SqlTimeAdapter()) : null;
        }
    }
}
