package unnamed;

import android.app.Activity;
import android.content.Intent;

/** A permission the tracker needs: whether it is granted, and the settings screen that grants it. */
public abstract class BasePermission {
    protected static final String TAG = "GIO.Permission";
    protected Activity activity;

    public BasePermission(Activity activity) {
        this.activity = activity;
    }

    public abstract boolean isGranted();

    public abstract Intent getSettingsIntent();
}
