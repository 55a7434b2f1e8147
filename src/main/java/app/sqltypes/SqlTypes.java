/*
 * Exposes the three java.sql type adapter factories, plus a flag telling whether java.sql.Date
 * could be loaded. Class initialization decides both, once.
 */
package app.sqltypes;

public final class SqlTypes {
    public static final boolean AVAILABLE;
    public static final SqlTimestampAdapter.SqlTimestampFactory TIMESTAMP_FACTORY;

    public static SqlTimeAdapter.SqlTimeFactory TIME_FACTORY;

    public static SqlDateAdapter.SqlDateFactory DATE_FACTORY;

    static {
        // The factories are only provided when java.sql is present at runtime
        boolean sqlTypesSupported;
        try {
            // Loading java.sql.Date by name is the probe. If it fails, AVAILABLE is false and all
            // three factories stay null, so callers must check before registering them.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupported = false;
        }
        AVAILABLE = sqlTypesSupported;

        SqlTimeAdapter.SqlTimeFactory timeFactory = null;
        SqlDateAdapter.SqlDateFactory dateFactory = null;
        SqlTimestampAdapter.SqlTimestampFactory timestampFactory = null;
        if (sqlTypesSupported) {
            timestampFactory = SqlTimestampAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            dateFactory = SqlDateAdapter.FACTORY;

        }

        TIMESTAMP_FACTORY = timestampFactory;
        TIME_FACTORY = timeFactory;
        DATE_FACTORY = dateFactory;
    }
}
