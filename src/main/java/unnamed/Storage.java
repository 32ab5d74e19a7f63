/*
 * Lazily created singleton that keeps the tracker's values in the private preference file FILE.
 * get checks that the key exists first, so a missing key gives null. It then reads through
 * SharedPrefsHelper with 0L as the default for long_type, which selects getLong, and an empty
 * string otherwise, which selects getString.
 */
package unnamed;

import android.content.Context;

/** The tracker's values, kept in its own preference file. */
public class Storage {
    private static final String FILE = "gio_storage";
    private static Storage instance;
    private final Context context;

    private Storage(Context context) {
        // Keeping the application context stops the singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static Storage getInstance(Context context) {
        if (instance == null) {
            instance = new Storage(context);
        }
        return instance;
    }

    /** Null when nothing is stored under key. */
    public Object get(String key, DataType.Kind kind) {
        if (!context.getSharedPreferences(FILE, Context.MODE_PRIVATE).contains(key)) {
            return null;
        }
        return SharedPrefsHelper.get(context, FILE, key, kind == DataType.Kind.long_type ? (Object) 0L : "");
    }

    public void put(String key, Object value, DataType.Kind kind) {
        SharedPrefsHelper.put(context, FILE, key, value);
    }
}
