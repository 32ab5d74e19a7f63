package unnamed;

/**
 * The tracker's settings. Tracking and the web view hook are on, image views without text are not
 * collected, nothing is persisted, and a session ends after 30 seconds in the background.
 */
public class AppInfo {
    public static String appVersion;
    private static AppInfo instance;

    private boolean trackingEnabled = true;
    private boolean imageViewCollectionEnabled;
    private boolean persistenceEnabled;
    private boolean webViewHookEnabled = true;
    private long sessionTimeout = 30 * 1000;
    private String appId;
    private String channel;
    private String cs1;

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isImageViewCollectionEnabled() {
        return imageViewCollectionEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public boolean isWebViewHookEnabled() {
        return webViewHookEnabled;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCs1() {
        return cs1;
    }
}
