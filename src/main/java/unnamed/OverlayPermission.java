/*
 * Reports whether the app may draw over other apps and builds the Settings intent where the user
 * can grant this. Below API 23 the permission counts as granted. From 23 on,
 * Settings.canDrawOverlays is called through reflection with the activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

public class OverlayPermission extends BasePermission {

    public OverlayPermission(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isGranted() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        // Starts as true, so if the reflective call throws, the permission is still reported as
        // granted.
        boolean canDrawOverlays = true;
        try {
            Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
            canDrawOverlays = (boolean) method.invoke(null, activity);
        } catch (Exception e) {
            GioLogger.debug(TAG, Log.getStackTraceString(e));
        }
        return canDrawOverlays;
    }

    @Override
    @TargetApi(23)
    public Intent getSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI points the overlay settings screen at this app.
        intent.setData(Uri.parse(("package:" + activity.getPackageName())));
        return intent;
    }
}
