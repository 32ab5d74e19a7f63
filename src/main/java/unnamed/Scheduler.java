/*
 * Posts and cancels runnables on one static Handler bound to the main looper. cancel removes every
 * pending post of that same Runnable instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks later on the main thread. */
public class Scheduler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
