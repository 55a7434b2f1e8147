package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend sends and takes them. Format codes of parseDate: 1 = profile dates (birth date, last
 * ECG), 2 = an ECG's date and time, both "yyyy-MM-dd HH:mm:ss"; 3 = a deep link's birth date, "yyyy-MM-dd".
 * formatDate writes the profile format, so a date read with code 1 is sent back unchanged.
 */
public final class DateFormatter {

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DEEP_LINK_DATE = "yyyy-MM-dd";

    private DateFormatter() {
    }

    /** Null when the text does not match the code's format. */
    public static Date parseDate(String text, int code) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(code == 3 ? DEEP_LINK_DATE : SERVER_DATE_TIME, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).format(date);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Whether the change-password form clears its fields when it opens. The fields start empty in
     * this (release) build, so there is nothing to clear.
     */
    public static boolean shouldResetFields() {
        return false;
    }

    /**
     * Whether the share screen loads the previous addresses without the ECG's id. It always uses
     * the id in this (release) build.
     */
    public static boolean shouldSkipGuid() {
        return false;
    }

    /**
     * Whether the firmware update skips its waits (the 3 s pause and the device's INIT after the
     * reboot), as the device-mock build does. Never in this (release) build.
     */
    public static boolean isExpired() {
        return false;
    }
}
