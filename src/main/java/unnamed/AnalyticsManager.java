/*
 * getInstance creates a single instance on first use. It reads the context from Utils.getApp(),
 * the page from TopActivityHolder and the device ID from Settings.Secure. It also keeps JSON
 * objects for page and event variables. The getters return those JSON objects themselves, so a
 * change one caller makes is seen by every later reader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

/**
 * The tracker's state: the app, the current page and the page and event variables. The page is
 * the top activity, named by its class.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    private String projectId;
    private String appSchema;
    private String ppl;
    private JSONObject pvar = new JSONObject();
    private JSONObject evar = new JSONObject();

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getAppSchema() {
        return appSchema;
    }

    public Context getContext() {
        return Utils.getApp();
    }

    public Activity getCurrentActivity() {
        return TopActivityHolder.getTopActivity();
    }

    /** Null when no activity is shown. */
    public String getPageName() {
        Activity activity = getCurrentActivity();
        // Example: with an instance of a class named MainActivity on top, the page name is
        // "MainActivity".
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    public String getPpl() {
        return ppl;
    }

    public JSONObject getPvar() {
        return pvar;
    }

    public JSONObject getEvar() {
        return evar;
    }

    /** Domains are named after the app's package. */
    public String getDomainPrefix() {
        return getContext().getPackageName();
    }

    /**
     * The page name itself, so this is also null when no activity is shown.
     */
    public String getPagePrefix() {
        return getPageName();
    }

    public Device getDeviceInfo() {
        // Builds a new Device on each call around the ANDROID_ID setting, read through the app
        // context's content resolver.
        return new Device(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Holds one device ID; its constructor is package-private, so only this package creates it.
     */
    public static class Device {
        private final String deviceId;

        Device(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
