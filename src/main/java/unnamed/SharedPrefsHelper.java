/*
 * Writes and reads single preference values, picking the typed SharedPreferences setter or getter
 * from the runtime class of the value when writing, or of the default when reading. put, save and
 * putString all end in the same put. A value that is not Boolean, Long, Integer or Float is stored
 * as its toString, so get must be given a default of the matching kind to read it back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the app's preference files ("THregister", "THtime", "THother"), typed by the value. */
public class SharedPrefsHelper {
    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor e = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            // A null value is stored through putString with null, which SharedPreferences treats
            // like removing the key.
            e.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so an
        // immediate get sees the new value.
        e.apply();
    }

    public static void save(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    public static void putString(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }

    /** The stored value, of the default's type; the default when nothing is stored. */
    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default lands here, including Double: a default of 1.5 reads the key with
        // getString and returns "1.5" when nothing is stored.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
