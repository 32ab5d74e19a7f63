/*
 * Writes debug, info and error lines to Android's Log. Every alias calls d, i or e, and each
 * message goes through String.valueOf, so a null message logs as the text null.
 */
package unnamed;

import android.util.Log;

/** Debug log lines; the tag may be any object (its class name is used). */
public class LogUtils {
    /**
     * Null gives the default tag OilBuy, a String is used as the tag itself, and any other object
     * gives its class's simple name, so passing a LeaseFragment logs under LeaseFragment.
     */
    private static String tag(Object tag) {
        if (tag == null) {
            return "OilBuy";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void d(Object tag, Object msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void debug(Object tag, Object msg) {
        d(tag, msg);
    }

    public static void logDebug(Object tag, Object msg) {
        d(tag, msg);
    }

    public static void print(Object tag, Object msg) {
        d(tag, msg);
    }

    public static void i(Object tag, Object msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void info(Object tag, Object msg) {
        i(tag, msg);
    }

    public static void info(Object msg) {
        i(null, msg);
    }

    public static void log(Object tag, Object msg) {
        i(tag, msg);
    }

    public static void log(Object msg) {
        i(null, msg);
    }

    public static void e(Object tag, Object msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void error(Object tag, Object msg) {
        e(tag, msg);
    }
}
