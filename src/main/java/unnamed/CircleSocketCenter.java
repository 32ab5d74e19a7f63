/*
 * Drives a socket class supplied at runtime entirely through reflection, behind a process-wide
 * singleton created by init. The constructor resolves the socket's constructor and methods once
 * and wraps three callbacks that fan edit-ready, disconnect and error events out to keyed
 * listeners. openSocket builds and starts the socket with those callbacks, or restarts an existing
 * one. sendMessage is gated by isReady, which needs an open socket in edit mode, and
 * sendScreenUpdate and sendClientInfo build JSON messages on top of it. stopSocket stops and drops
 * the socket and clears the listeners, so the next openSocket builds a new instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CircleSocketCenter {
    public static final String LOG_TAG = "GIO.CircleSocketCenter";
    public static final String DEBUGGER_CIRCLE_TYPE = "debugger_circle";
    public static final String WEB_CIRCLE_TYPE = "web_circle";
    /**
     * Stays null until init runs, so getInstance callers must check for null first.
     */
    private static volatile CircleSocketCenter instance;
    /**
     * The reflected socket instance; null before a successful construction in openSocket and again
     * after stopSocket, and isOpen and isReady both treat null as not connected.
     */
    private Object socket;
    private Method isOpenMethod;
    private Method isInEditModeMethod;
    private Method sendMessageMethod;
    private Method startMethod;
    private Method stopMethod;
    private Constructor socketConstructor;
    private Method setVersionInfoMethod;
    private Runnable editReadyCallback;
    private Runnable disconnectCallback;
    private Runnable errorCallback;
    /**
     * Keyed by caller-supplied strings; adding under an existing key replaces the earlier
     * listener.
     */
    private Map<String, CircleSocketListener> listeners = new HashMap();

    /**
     * Every lookup sits in one try, so if any of them fails, the error is logged and the later
     * fields stay null while the instance is still created. Later reflective calls then throw, and
     * each caller's catch turns that into a false or no-op result.
     */
    private CircleSocketCenter(Class socketClass) {
        GioLogger.debug(LOG_TAG, "Socket Init");

        // 参数：4 个字符串 + 3 个回调
        try {
            socketConstructor = socketClass.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, Runnable.class, Runnable.class, Runnable.class});
            // Needed so the constructor can be invoked even when it is not public.
            socketConstructor.setAccessible(true);
            isInEditModeMethod = socketClass.getDeclaredMethod("isInEditMode");
            isOpenMethod = socketClass.getDeclaredMethod("isOpen");
            sendMessageMethod = socketClass.getDeclaredMethod("sendMessage", String.class);
            startMethod = socketClass.getDeclaredMethod("start");
            stopMethod = socketClass.getDeclaredMethod("stop");
            setVersionInfoMethod = socketClass.getDeclaredMethod("setVersionInfo", String.class, String.class);

            // These Runnables are handed to the socket constructor, and the socket runs them to
            // report its events back into this center.
            editReadyCallback = new Runnable() {
                @Override
                public void run() {
                    CircleSocketCenter.this.fireEditReady();
                }
            };

            disconnectCallback = new Runnable() {
                @Override
                public void run() {
                    CircleSocketCenter.this.notifyDisconnect();
                }
            };

            errorCallback = new Runnable() {
                @Override
                public void run() {
                    CircleSocketCenter.this.notifyError();
                }
            };
            listeners = new HashMap();
        } catch (Exception e) {
            GioLogger.error(LOG_TAG, "plugin 类加载错误");
        }
    }

    public static CircleSocketCenter getInstance() {
        return instance;
    }

    /**
     * Only the first successful call creates the instance; later calls, even with a different
     * class, are ignored. The check is repeated inside the lock so that two threads racing on the
     * first call still create a single instance.
     */
    public static void init(Class socketClass) {
        GioLogger.error(LOG_TAG, "init");
        if (instance == null) {
            CircleSocketCenter result = instance;
            if (result == null) {
                synchronized (CircleSocketCenter.class) {
                    result = instance;
                    if (result != null) {
                        return;
                    }
                    instance = new CircleSocketCenter(socketClass);
                }
                return;
            }
        }
    }

    public static boolean isInitialized() {
        GioLogger.error(LOG_TAG, "isIinitialized");
        return instance != null;
    }

    /**
     * The checks short-circuit, so the reflective isOpen and isInEditMode calls run only when a
     * socket exists; all four must hold for true.
     */
    public static boolean isReady() {
        return getInstance() != null && getInstance().socket != null && getInstance().isOpen() && getInstance().isInEditMode();
    }

    /**
     * The screenshot is sent before the listeners hear onEditReady. It goes through sendMessage's
     * isReady gate, so if the socket does not yet report edit mode, the screenshot is silently
     * dropped.
     */
    private void fireEditReady() {
        sendScreenUpdate();
        GioLogger.debug(LOG_TAG, "onSocketEditReadyCallBack");
        // The map is iterated directly, so a listener must not add or remove listeners from inside
        // its callback.
        Iterator iterator = this.listeners.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            CircleSocketListener listener = (CircleSocketListener) this.listeners.get(key);
            listener.onEditReady();
        }
    }

    public void addListener(String key, CircleSocketListener listener) {
        GioLogger.error(LOG_TAG, "addCircleSocketListener");
        this.listeners.put(key, listener);
    }

    /**
     * A null socket or any reflective failure is caught and reported as false.
     */
    public boolean isInEditMode() {
        boolean isInEdit = false;

        try {
            isInEdit = ((Boolean) this.isInEditModeMethod.invoke(this.socket)).booleanValue();
        } catch (Exception e) {
            ;
        }

        return isInEdit;
    }

    public boolean isOpen() {
        if (this.socket == null) {
            return false;
        } else {
            boolean isOpen = false;

            try {
                isOpen = ((Boolean) this.isOpenMethod.invoke(this.socket)).booleanValue();
            } catch (Exception e) {
                ;
            }

            return isOpen;
        }
    }

    public void notifyDisconnect() {
        GioLogger.debug(LOG_TAG, "onSocketDisconnectCallback");
        Iterator iterator = this.listeners.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            CircleSocketListener listener = (CircleSocketListener) this.listeners.get(key);
            listener.onDisconnect();
        }
    }

    public void notifyError() {
        GioLogger.debug(LOG_TAG, "onSocketErrorCallback");
        Iterator iterator = this.listeners.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            CircleSocketListener listener = (CircleSocketListener) this.listeners.get(key);
            listener.onError();
        }
    }

    /**
     * With no socket, the listener is registered first so it also receives the notifyDisconnect
     * sent on failure. The socket is then built from the raw path, app schema, project id, room
     * number and the three callbacks, given version info and started. If a step after construction
     * fails, socket stays set, and the next call takes the restart branch. With an existing
     * socket, only start is invoked, and key and listener are ignored.
     */
    public boolean openSocket(String roomNumber, String path, String key, CircleSocketListener listener) {
        boolean ret;
        if (this.socket == null) {
            GioLogger.error(LOG_TAG, "openSocket:" + path);

            try {
                AnalyticsManager manager = AnalyticsManager.getInstance();
                this.addListener(key, listener);
                // The path is used as a format string only for this log. For example, path "p=%s
                // r=%s" with project "abc" and room "42" logs "p=abc r=42". A bad format throws
                // here and takes the failure branch.
                GioLogger.debug(LOG_TAG, "openSocket:" + String.format(Locale.US, path, new Object[]{manager.getProjectId(), roomNumber}));
                this.socket = this.socketConstructor.newInstance(new Object[]{path, manager.getAppSchema(), manager.getProjectId(), roomNumber, this.editReadyCallback, this.disconnectCallback, this.errorCallback});
                this.setVersionInfoMethod.invoke(this.socket, new Object[]{"OP-2.3.3_33e6304d", AppInfo.appVersion});
                this.startMethod.invoke(this.socket);
                ret = true;
            } catch (Exception e) {
                GioLogger.error(LOG_TAG, "Socket打开失败：" + e.toString());
                Toast.makeText(AnalyticsManager.getInstance().getContext(), "Socket 打开连接失败，请刷新二维码页面重新扫码", Toast.LENGTH_SHORT).show();

                notifyDisconnect();
                ret = false;
            }
        } else {
            GioLogger.error(LOG_TAG, "openSocket:invoke:" + path);

            try {
                this.startMethod.invoke(this.socket, new Object[0]);
                ret = true;
            } catch (Exception e) {
                GioLogger.error(LOG_TAG, "Socket打开失败：" + e.toString());
                Toast.makeText(AnalyticsManager.getInstance().getContext(), "Socket 打开连接失败，请刷新二维码页面重新扫码", Toast.LENGTH_SHORT).show();
                notifyDisconnect();
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public void removeListener(String key) {
        GioLogger.error(LOG_TAG, "removeCircleSocketListener:" + key);
        if (this.listeners.containsKey(key)) {
            this.listeners.remove(key);
        }

    }

    /**
     * Only the two checked reflection exceptions become false; unchecked ones thrown by invoke
     * reach the caller.
     */
    public boolean sendMessage(String message) {
        GioLogger.error(LOG_TAG, "sendMessageIn:" + message);
        if (!isReady()) {
            return false;
        } else {
            try {
                GioLogger.debug(LOG_TAG, "sendMessage:" + message);
                this.sendMessageMethod.invoke(this.socket, new Object[]{message});
                return true;
            } catch (IllegalAccessException e) {
                return false;
            } catch (InvocationTargetException e) {
                return false;
            }
        }
    }

    /**
     * Screenshots the top activity and embeds it as a JPEG data URI. Flag 2 is Base64.NO_WRAP,
     * which keeps the string on one line. Any exception while building the message, including
     * missing screenshot bytes, yields false.
     */
    @TargetApi(8)
    public boolean sendScreenUpdate() {
        GioLogger.error(LOG_TAG, "sendScreenUpdate:");
        byte[] bytes = ScreenUtils.captureScreenshot(TopActivityHolder.getTopActivity(), null);

        JSONObject msg = new JSONObject();
        try {
            msg.put("msgId", "screen_update");
            msg.put("screenshotWidth", ScreenUtils.getScreenWidth());
            msg.put("screenshotWidth", ScreenUtils.getScreenWidth());
            msg.put("screenshotHeight", ScreenUtils.getScreenHeight());
            msg.put("screenshot", "data:image/jpeg;base64," + Base64.encodeToString(bytes, 2));
            GioLogger.debug(LOG_TAG, "向Debugger发送 screen_update：");
            return this.sendMessage(msg.toString());
        } catch (Exception e) {
            GioLogger.debug(LOG_TAG, "屏幕更新失败");
            return false;
        }
    }

    /**
     * Sends nothing and returns false unless the socket is ready and CircleConfig exists and is
     * enabled.
     */
    public boolean sendClientInfo() {
        GioLogger.debug(LOG_TAG, "DebuggerInit");
        JSONObject msg = new JSONObject();
        AppInfo appInfo = AppInfo.getInstance();
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        CircleConfig circleConfig = CircleConfig.getInstance();
        if (isReady() && circleConfig != null && circleConfig.isEnabled()) {
            try {
                msg.put("msgId", "client_info");
                msg.put("sdkVersion", "OP-2.3.3_33e6304d");
                msg.put("u", analyticsManager.getDeviceInfo().getDeviceId());
                msg.put("cs1", appInfo.getCs1());

                // The location is wrapped separately, so a failure here only drops the locate
                // object and the rest of the message is still sent.
                try {
                    JSONObject locate = new JSONObject();
                    TelephonyManager telephonyManager = (TelephonyManager) AnalyticsManager.getInstance().getCurrentActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    String networkOperator = telephonyManager.getSimOperator();
                    // For example, SIM operator "46000" becomes "460-00". An operator of exactly
                    // three characters is skipped, because the check needs more than three.
                    if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 3) {
                        // 在前三位后插入 '-'
                        locate.put("countryCode", new StringBuffer(networkOperator).insert(3, '-').toString());
                    }
                    msg.put("locate", locate);

                } catch (Exception e) {
                    GioLogger.error(LOG_TAG, "位置信息错误");
                }

                JSONObject device = new JSONObject();
                device.put("appVersion", AppInfo.appVersion);
                device.put("appChannel", appInfo.getChannel());
                JSONObject screenSize = new JSONObject();
                screenSize.put("w", ScreenUtils.getScreenWidth());
                screenSize.put("h", ScreenUtils.getScreenHeight());
                device.put("screenSize", screenSize);
                device.put("os", "Android");
                device.put("osVersion", Build.VERSION.SDK_INT);
                device.put("deviceBrand", Build.BRAND);
                device.put("deviceType", Build.TYPE);
                device.put("deviceModel", Build.MODEL);

                msg.put("device", device);
                msg.put("page", analyticsManager.getPageName());
                // org.json removes a key that is put with a null value, so referralPage never
                // appears in the sent JSON.
                msg.put("referralPage", null);
                msg.put("ppl", analyticsManager.getPpl());
                // pvar is added only while there is a current activity.
                if (analyticsManager.getCurrentActivity() != null) {
                    msg.put("pvar", analyticsManager.getPvar());
                }

                msg.put("evar", analyticsManager.getEvar());
                GioLogger.debug(LOG_TAG, "向Debugger发送 client_info：");
                return this.sendMessage(msg.toString());
            } catch (Exception e) {
                e.printStackTrace();
                GioLogger.debug(LOG_TAG, "DebuggerInit 失败:" + e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * All failures are swallowed, including the case where no socket exists yet.
     */
    public void startSocket() {
        try {
            startMethod.invoke(socket);
        } catch (Exception e) {

        }
    }

    /**
     * Only an existing socket is stopped. After that, socket and listeners are reset, so listeners
     * must be added again through openSocket. If stop throws, both are left unchanged.
     */
    public void stopSocket() {
        GioLogger.debug(LOG_TAG, "stop");

        try {
            if (this.socket != null) {
                this.stopMethod.invoke(this.socket);
                this.socket = null;
                this.listeners.clear();
            }
        } catch (Exception e) {

        }
    }
}
