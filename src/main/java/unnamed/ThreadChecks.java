package unnamed;

import android.os.Looper;

/**
 * Checks on which thread the caller runs.
 */
public final class ThreadChecks {

    private ThreadChecks() {
    }

    /**
     * Throws IllegalStateException unless called on the main thread.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
