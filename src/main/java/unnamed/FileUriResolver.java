/*
 * getPath picks where the path comes from by the Uri's scheme; the four other methods are aliases
 * that pass straight to it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path behind a Uri: a file Uri's path, a content Uri's DATA column, or a bare path as it is. */
public class FileUriResolver {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is a bare path, so its path is returned as it is, the same as for
        // file Uris.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Asks only for the DATA column; try-with-resources closes the cursor, and a null
            // cursor skips to the null return.
            try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex returns -1 when the provider doesn't expose DATA, which leads
                    // to null.
                    if (i >= 0) {
                        return c.getString(i);
                    }
                }
            } catch (RuntimeException e) {
                LogUtils.e("FileUriResolver", e);
            }
            return null;
        }
        // Any other scheme, such as http, is returned as the whole Uri string.
        return uri.toString();
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String resolve(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String resolveFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String resolvePath(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
