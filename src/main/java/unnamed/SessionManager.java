/*
 * Decides when a new session id is needed from time spent away and explicit renewal requests. It
 * keeps the id, the last pause time and a fresh-session flag in static fields. With persistence
 * enabled, the id and pause time are also stored under "sid" and "lpt", and stored values win on
 * read. A runnable clears the fresh flag two seconds after scheduleTimeout, unless onAppForeground
 * or shouldRenewSession cancels it first.
 */
package unnamed;

import java.util.UUID;

public class SessionManager {

    private final static String TAG = "SessionManager";
    /**
     * -1 means no pause is recorded; onAppBackground writes it.
     */
    private static long lastPauseTime = -1;
    private static String sessionId = UUID.randomUUID().toString();
    private static boolean freshSession = true;

    private static final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            setFreshSession(false);
        }
    };

    public static boolean setFreshSession(boolean freshSession) {
        SessionManager.freshSession = freshSession;
        return freshSession;
    }

    /**
     * Regenerates the id when renewal was requested, or when the fresh flag is set and the time
     * since the recorded pause exceeds the session timeout. Example: with a timeout of 30000 ms, a
     * pause at 1000 and now at 40000, 39000 exceeds 30000. With a pause time of -1, the elapsed
     * time is now plus 1, so the timeout test passes.
     */
    public static @ThreadConstraint boolean shouldRenewSession() {
        Session session = Session.getInstance();
        boolean newSessionRequested = session.isNewSessionRequested();
        long timeSinceLastPause = System.currentTimeMillis() - getLastPauseTime();
        int timeout = ((timeSinceLastPause > AppInfo.getInstance().getSessionTimeout())) ? 1 : 0;
        // && binds tighter than ||, so an explicit request renews whatever the flag or elapsed
        // time.
        boolean newSessionNeeded = freshSession && timeout == 1  || newSessionRequested;

        if (newSessionNeeded) {
            regenerateSessionId();

            // Clearing the request makes it trigger only one regeneration.
            session.setNewSessionRequested(false);
        }

        // The flag drops only once an activity is current.
        if (Session.getInstance().getCurrentActivity() != null) {
            freshSession = false;
        }
        Scheduler.cancel(timeoutRunnable);
        return newSessionNeeded;
    }

    public static void scheduleTimeout() {
        // Delay is 2000 ms.
        Scheduler.postDelayed(timeoutRunnable, 2 * 1000);
    }

    private static long getLastPauseTime() {
        if (AppInfo.getInstance().isPersistenceEnabled()) {
            // A persisted value overwrites the in-memory field; without one, the field is returned
            // unchanged.
            Object pauseTime = Storage.getInstance(Session.getInstance().getContext()).get("lpt", DataType.Kind.long_type);
            if (pauseTime != null) {
                lastPauseTime = (long) pauseTime;
            }
        }
        return lastPauseTime;
    }

    public static String getSessionId() {
        if (AppInfo.getInstance().isPersistenceEnabled()) {
            // Falls back to the in-memory id when nothing is stored.
            Object obj = Storage.getInstance(Session.getInstance().getContext()).get("sid", DataType.Kind.String_type);
            if (obj != null) {
                return obj.toString();
            }
        }
        return sessionId;
    }

    public static void onAppForeground() {
        Scheduler.cancel(timeoutRunnable);
        // When the flag is already set, nothing happens. Otherwise the current time becomes the
        // pause time and the flag is set again, so the next shouldRenewSession measures from this
        // moment.
        if (freshSession) {
            //no-op
        } else {
            saveLastPauseTime(System.currentTimeMillis());
            freshSession = true;
        }
    }

    public static void onAppBackground() {
        saveLastPauseTime(-1);
    }

    private static void saveLastPauseTime(long lastPauseTime) {
        SessionManager.lastPauseTime = lastPauseTime;
        if (AppInfo.getInstance().isPersistenceEnabled()) {
            Storage.getInstance(Session.getInstance().getContext()).put("lpt", SessionManager.lastPauseTime, DataType.Kind.long_type);
        }
    }

    private static void regenerateSessionId() {
        sessionId = UUID.randomUUID().toString();
        if (AppInfo.getInstance().isPersistenceEnabled()) {
            Storage.getInstance(Session.getInstance().getContext()).put("sid", sessionId, DataType.Kind.String_type);
        }
    }
}
