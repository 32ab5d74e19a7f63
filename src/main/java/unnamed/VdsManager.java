/*
 * Provides a lazily created singleton that holds change listeners, and static helpers that store a
 * WebViewHook on a view under a fixed tag id. hookWebViewIfNeeded creates and binds a hook the
 * first time it sees a view and refreshes the stored hook on later calls. updateHook rebinds an
 * existing hook to a new node, and notifyListeners passes a changed node list to the registered
 * listeners.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VdsManager {
    private static final int GIO_WEBVIEW_TAG_ID = 84159240;
    private static final String TAG = "VdsManager";
    private static VdsManager instance = null;
    private List<Listener> listeners = new ArrayList();

    public interface Listener {
        void onChanged(List<ViewNode> list);
    }

    private VdsManager() {
    }

    public static VdsManager getInstance() {
        if (instance == null) {
            instance = new VdsManager();
        }
        return instance;
    }

    public static void hookWebViewIfNeeded(View view) {
        AppInfo appInfo = AppInfo.getInstance();
        // The method returns without tagging the view when app info is missing, the hook feature
        // is off or the filter ignores the view.
        if (appInfo == null || !appInfo.isWebViewHookEnabled() || ViewFilter.isIgnored(view)) {
            return;
        }
        WebViewHook hook = (WebViewHook) view.getTag(GIO_WEBVIEW_TAG_ID);
        if (hook == null) {
            ViewNode node = ViewHelper.getViewNode(view, null);
            hook = new WebViewHook(view);
            // When no node is found, the new hook is still stored on the view but stays unbound
            // until updateHook supplies a node.
            if (node != null) {
                hook.bindNode(node, false);
            }
        } else {
            hook.refresh();
        }
        view.setTag(GIO_WEBVIEW_TAG_ID, hook);
        GioLogger.debug(TAG, "hookWebViewIfNeeded: hooked ", view);
    }

    public static boolean isHooked(View view) {
        Object tag = view.getTag(GIO_WEBVIEW_TAG_ID);
        return tag != null && (tag instanceof WebViewHook);
    }

    public static void updateHook(View view, ViewNode node, boolean force) {
        Object tag = view.getTag(GIO_WEBVIEW_TAG_ID);
        // Views that were never hooked are skipped, so updateHook never creates a hook.
        if (tag == null || !(tag instanceof WebViewHook)) {
            return;
        }
        ((WebViewHook) tag).bindNode(node, force);
    }

    public void notifyListeners(WebViewHook hook, List<ViewNode> list) {
        // Every listener receives the same list, in registration order.
        for (Listener listener : this.listeners) {
            listener.onChanged(list);
        }
    }

    public void addListener(Listener listener) {
        // The equals-based lookup makes a repeated registration a no-op, so each listener is
        // called once per notification.
        if (this.listeners.indexOf(listener) == -1) {
            this.listeners.add(listener);
        }
    }

    public boolean removeListener(Listener listener) {
        return this.listeners.remove(listener);
    }
}
