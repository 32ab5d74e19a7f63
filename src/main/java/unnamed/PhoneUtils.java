/*
 * Two static helpers: one opens the dialler with a number filled in, and the other reads the app's
 * version name from the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Calling a number (the dialler opens with it) and the app's version name. */
public class PhoneUtils {
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number and the user places the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context, such as the Application, start the dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package info can't be found.
            return "";
        }
    }
}
