/*
 * Static helper that uses one context stored by init to show toasts and start activities. Every
 * startActivity variant ends in startActivity(Intent). init must run first: show returns quietly
 * while context is null, but the other methods dereference it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts and activity starts from anywhere, on the app context (set up by the Application). */
public class ToastUtils {
    private static Context context;
    /**
     * Created when the class loads and bound to the main looper, so its posts run on the UI thread
     * whichever thread calls show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context c) {
        // Uses c itself only when it has no application context.
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static boolean isEmpty(Object o) {
        // Null, and any object whose toString is empty, count as empty; an empty StringBuilder,
        // for example, is empty.
        return o == null || TextUtils.isEmpty(o.toString());
    }

    /** Shows a short toast; from any thread, it is posted to the main thread. */
    public static void show(final String text) {
        if (context == null) {
            return;
        }
        // Toast.makeText needs a Looper thread, so off the main thread the toast is posted to MAIN
        // instead of shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    /** Starts the intent from the app context, as a new task. */
    public static void startActivity(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. The
        // flag is added to the caller's own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> activity) {
        startActivity(new Intent(context, activity));
    }

    public static void launchActivity(Class<?> activity) {
        startActivity(activity);
    }

    public static void startActivityByClass(Class<?> activity) {
        startActivity(activity);
    }

    public static void handleIntent(Intent intent) {
        startActivity(intent);
    }

    public static void startIntent(Intent intent) {
        startActivity(intent);
    }

    public static void showIntent(Intent intent) {
        startActivity(intent);
    }

    public static void showIntentMessage(Intent intent) {
        startActivity(intent);
    }

    public static void jumpTo(Intent intent) {
        startActivity(intent);
    }

    public static void dispatch(Intent intent) {
        startActivity(intent);
    }

    public static void launchIntent(Intent intent) {
        startActivity(intent);
    }
}
