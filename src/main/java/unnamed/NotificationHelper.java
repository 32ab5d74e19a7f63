/*
 * Exposes NotificationCompat.Builder under this name, with both its channel and its channel-less
 * constructor.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Notification building (NotificationCompat.Builder). */
public class NotificationHelper {
    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * The one-argument super constructor is deprecated, and this annotation hides that
         * warning. From Android 8, notifications need a channel, so prefer the two-argument form.
         */
        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            super(context);
        }
    }
}
