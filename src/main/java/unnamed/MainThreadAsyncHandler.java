/*
 * Creates one asynchronous main-looper Handler on the first call and returns that same Handler on
 * every call after it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** One asynchronous {@link Handler} on the main looper, shared by every caller. */
public final class MainThreadAsyncHandler {

    private static volatile Handler instance;

    private MainThreadAsyncHandler() {
    }

    public static Handler getInstance() {
        // Double-checked locking: once the handler is set, the volatile read skips the lock, and
        // the second null check inside the lock stops two first callers from each creating one.
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadAsyncHandler.class) {
            if (instance == null) {
                instance = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }

        return instance;
    }
}
