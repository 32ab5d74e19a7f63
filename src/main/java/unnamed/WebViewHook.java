package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Tracks the nodes bound to one web view and tells VdsManager's listeners when they change. */
public class WebViewHook {
    private final WeakReference<View> viewRef;
    private final List<ViewNode> nodes = new ArrayList<>();

    public WebViewHook(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** A node with a path already bound is only replaced when force is set. */
    public void bindNode(ViewNode node, boolean force) {
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).path.equals(node.path)) {
                if (force) {
                    nodes.set(i, node);
                    refresh();
                }
                return;
            }
        }
        nodes.add(node);
        refresh();
    }

    /** Nothing is told once the web view is gone. */
    public void refresh() {
        if (viewRef.get() != null) {
            VdsManager.getInstance().notifyListeners(this, new ArrayList<>(nodes));
        }
    }
}
