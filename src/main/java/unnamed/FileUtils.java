/*
 * Returns the external cache directory, or the internal cache as a fallback, and creates a
 * directory tree when it is missing.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** The app's cache directory, and making a directory. */
public class FileUtils {
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir is null when shared storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }

    public static File makeDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
