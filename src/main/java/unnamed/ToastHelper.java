package unnamed;

import android.content.Intent;

/** Another name of ToastUtils; show(Intent) starts it. */
public class ToastHelper extends ToastUtils {
    public static void show(Intent intent) {
        startActivity(intent);
    }
}
