/*
 * Looks up the app's own manifest meta-data through PackageManager and returns the CHANNEL entry
 * as text.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel, from the manifest meta-data "CHANNEL" (null when not set). */
public class ChannelUtils {
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data leaves this bundle null, so the guard avoids a
            // NullPointerException.
            if (info.metaData == null) {
                return null;
            }
            Object v = info.metaData.get("CHANNEL");
            // String.valueOf also covers numeric values, which the manifest gives as Integer, so
            // 101 becomes "101".
            return v == null ? null : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package not being found is treated as having no channel.
            return null;
        }
    }
}
