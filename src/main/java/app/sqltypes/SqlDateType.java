/*
 * Binds DateType to java.sql.Date and adds no members of its own.
 */
package app.sqltypes;

import java.sql.Date;

import app.json.adapters.DateType;

public final class SqlDateType extends DateType<Date> { }
