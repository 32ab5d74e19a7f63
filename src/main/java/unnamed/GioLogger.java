package unnamed;

import android.util.Log;

/** The tracker's log: the parts of a message are joined in order. */
public class GioLogger {

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
