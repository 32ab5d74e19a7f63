/*
 * Formats the current time, or a Unix time in seconds, with a given pattern, in the default time
 * zone and Locale.CHINA.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the pickers show them. */
public final class DateTimeHelper {
    private DateTimeHelper() {
    }

    /** Today as yyyy.MM.dd. */
    public static String currentDate() {
        return formatNow("yyyy.MM.dd");
    }

    public static String formatNow(String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String formatSeconds(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
