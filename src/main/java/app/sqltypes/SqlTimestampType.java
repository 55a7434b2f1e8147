/*
 * Binds DateType to java.sql.Timestamp and adds no members of its own.
 */
package app.sqltypes;

import java.sql.Timestamp;

import app.json.adapters.DateType;

public final class SqlTimestampType extends DateType<Timestamp> { }
