/*
 * Collects the tracked UI actions of one page into an ActionEvent. collectEvents is the entry
 * point: it starts a fresh actions list, lets ViewTracker walk the root view with nodeListener,
 * and builds the result from what the listener gathered. The listener puts each EventInfo either
 * into the action list, deduplicated by hash, or into pendingNodes when it is an image view
 * without text. It also reports WebView or hybrid views to VdsManager. actionsByHash and weakViews
 * live as long as the instance, while actions is replaced on every collectEvents call.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActionCalculator {
    public static final String TAG = "GIO.ActionCalculator";

    private final String pageId;

    /**
     * Assigned only in collectEvents, so the listener must fire after that assignment. An event
     * whose hash was seen in an earlier call is not added to a later list, because actionsByHash
     * is never reset.
     */
    private List<ActionNode> actions;
    private SparseArray<ActionNode> actionsByHash = new SparseArray<>();
    private List<WeakReference<View>> weakViews = new ArrayList<>();
    /**
     * Image events held back from the action list and handed to EventDispatcher; replaced with a
     * new list after each dispatch.
     */
    private List<EventInfo> pendingNodes = new ArrayList<>();

    private long timestamp;
    private String pageName;
    private WeakReference<View> rootViewRef;

    public ActionCalculator(String pageName, long timestamp, View rootView, String pageId) {
        this.timestamp = timestamp;
        this.rootViewRef = new WeakReference<>(rootView);
        this.pageName = pageName;
        this.pageId = pageId;
    }

    private ViewListener nodeListener = new ViewListener() {
        @Override
        public void onEvent(EventInfo evtInfo) {
            if (AppInfo.getInstance().isImageViewCollectionEnabled() && (evtInfo.view instanceof ImageView) && TextUtils.isEmpty(evtInfo.text)) {
                pendingNodes.add(evtInfo);
            } else {
                ActionNode actionNode = actionsByHash.get(evtInfo.hashCode());
                boolean needUpdate = false;
                if (actionNode == null) {
                    actionNode = createAction(evtInfo);
                    actionsByHash.put(evtInfo.hashCode(), actionNode);//根据hash值确定是否是同一个event
                    actions.add(actionNode);

                    needUpdate = true;
                }

                // needUpdate is true here only when this event created a new node.
                if (evtInfo.view instanceof WebView || ViewUtils.isHybrid(evtInfo.view)) {
                    boolean contains = false;
                    for (WeakReference<View> v : weakViews) {
                        if (v.get() == evtInfo.view) {
                            contains = true;
                            break;
                        }
                    }
                    // an already tracked view never asks for an update
                    if (contains) {
                        needUpdate = false;
                    }
                    if (needUpdate) {
                        weakViews.add(new WeakReference<>(evtInfo.view));
                    }
                    VdsManager.updateHook(evtInfo.view, evtInfo, needUpdate);
                }
            }
        }
    };

    /**
     * The node's timestamp is the time of creation, not the page timestamp kept in this
     * calculator.
     */
    public static ActionNode createAction(EventInfo evtInfo) {
        ActionNode actionNode = new ActionNode();
        actionNode.xpath = evtInfo.path;
        actionNode.timestamp = System.currentTimeMillis();
        actionNode.nodeId = evtInfo.nodeId;
        actionNode.text = evtInfo.text;
        actionNode.position = evtInfo.position;
        actionNode.extra = evtInfo.extra;
        return actionNode;
    }

    public String getPageName() {
        return pageName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public List<ActionEvent> collectEvents() {
        AppInfo app = AppInfo.getInstance();
        if (app == null || !app.isTrackingEnabled()) {
            return null;
        }

        actions = new ArrayList<>();

        if (rootViewRef != null && rootViewRef.get() != null) {
            ViewTracker.trackView(rootViewRef.get(), pageId,
                    nodeListener);
        }

        // Holds at most one ActionEvent; with no actions and no pending images the empty list, not
        // null, is returned.
        List<ActionEvent> result = new ArrayList<>(2);
        ActionEvent actionEvent = null;
        if (actions.size() > 0) {
            actionEvent = ActionEvent.create();
            actionEvent.actions = actions;
            actionEvent.setTimestamp(timestamp);
            actionEvent.pageName = pageName;
            result.add(actionEvent);
        }
        // With pending images the event, carrying any actions, goes to EventDispatcher and null is
        // returned: for example, 3 actions and 1 image yield null, and the 3 actions travel in the
        // dispatched event.
        if (pendingNodes.size() > 0) {
            if (actionEvent == null) {
                actionEvent = ActionEvent.create();
                actionEvent.setTimestamp(timestamp);
                actionEvent.pageName = pageName;
            }
            EventDispatcher.getInstance().dispatch(actionEvent, pendingNodes);
            pendingNodes = new ArrayList<>();
            return null;
        }
        return result;
    }
}
