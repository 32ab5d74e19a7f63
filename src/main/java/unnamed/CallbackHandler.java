/*
 * Handler on the main thread that turns messages into work on an AnimatedDrawable it holds only
 * weakly. The invalidate code redraws the drawable, and any other code is passed to each of the
 * drawable's listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CallbackHandler extends Handler {
    private final WeakReference<AnimatedDrawable> mCallbackRef;
    /**
     * Message code kept for redraws; event codes must differ from -1, or they would trigger a
     * redraw instead of reaching the listeners.
     */
    public static final int WHAT_INVALIDATE = -1;

    public CallbackHandler(AnimatedDrawable callback) {
        super(Looper.getMainLooper());
        mCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        AnimatedDrawable callback = mCallbackRef.get();
        // Once the drawable has been garbage-collected, pending messages are dropped.
        if (callback == null) {
            return;
        }
        if (msg.what == WHAT_INVALIDATE) {
            callback.invalidateSelf();
        } else {
            for (AnimationListener listener : callback.listeners) {
                listener.onEvent(msg.what);
            }
        }
    }
}
