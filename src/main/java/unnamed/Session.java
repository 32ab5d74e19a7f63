/*
 * Keeps app-wide visit state in a lazily created singleton: a random visit id made once per
 * instance, and a flag callers set and read to ask for a new session. The context and the top
 * activity are not stored; each call looks them up from Utils and TopActivityHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/** The app's visit: its context, its top activity and whether a new session was asked for. */
public class Session {
    private static Session instance;
    /**
     * Fixed for this instance's lifetime, so every Info built by getSessionInfo shares it, while
     * the session id is read from SessionManager again on each call.
     */
    private final String visitId = UUID.randomUUID().toString();
    private boolean newSessionRequested;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public Context getContext() {
        return Utils.getApp();
    }

    public Activity getCurrentActivity() {
        return TopActivityHolder.getTopActivity();
    }

    public boolean isNewSessionRequested() {
        return newSessionRequested;
    }

    public void setNewSessionRequested(boolean newSessionRequested) {
        this.newSessionRequested = newSessionRequested;
    }

    public Info getSessionInfo() {
        return new Info(SessionManager.getSessionId(), visitId);
    }

    public static class Info {
        private final String sessionId;
        private final String visitId;

        Info(String sessionId, String visitId) {
            this.sessionId = sessionId;
            this.visitId = visitId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getVisitId() {
            return visitId;
        }
    }
}
