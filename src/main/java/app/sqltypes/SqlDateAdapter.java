/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", writing
 * null as JSON null and reading JSON null back as null. SqlDateFactory creates an adapter only
 * when the requested raw type is exactly java.sql.Date.
 */
package app.sqltypes;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.reflect.TypeToken;
import gson.Gson;
import gson.JsonSyntaxException;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;
import stream.JsonReader;
import stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final SqlDateFactory FACTORY = new SqlDateFactory();

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below holds this adapter's
     * lock. It also uses the default locale, so month names depend on that locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) {
        Date sqlDate = null;
        // 9 is the reader's null token
        if (in.peek() == 9) {
            in.nextNull();

        } else {
            String value = in.nextString();
            try {
                synchronized (this) {
                    sqlDate = new Date(format.parse(value).getTime());
                }
            } catch (ParseException e) {
                // Wraps the parse error together with the bad text and the reader's path, so the
                // caller gets a JSON syntax error rather than a ParseException.
                throw new JsonSyntaxException("Failed parsing '" + value + "' as SQL Date; at path " + in.p(), e);
            }
        }
        return sqlDate;
    }

    @Override
    public void write(JsonWriter out, Date value) {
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

    public static final class SqlDateFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null lets Gson try its other factories for every other type.
            return type.rawType == Date.class ? ((TypeAdapter<T>) new SqlDateAdapter()) : null;
        }
    }
}
