package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Builds the node of a view. */
public class ViewHelper {

    /**
     * The path is the parent's path, or the view's ancestors from the root when parent is null,
     * then "/Class[index]" of the view. Null for a null view.
     */
    public static ViewNode getViewNode(View view, ViewNode parent) {
        if (view == null) {
            return null;
        }
        String path = parent != null ? parent.path : ancestorsPath(view.getParent());
        return new ViewNode(view, path + step(view));
    }

    private static String ancestorsPath(ViewParent parent) {
        return parent instanceof View ? ancestorsPath(parent.getParent()) + step((View) parent) : "";
    }

    private static String step(View view) {
        int index = view.getParent() instanceof ViewGroup ? ((ViewGroup) view.getParent()).indexOfChild(view) : 0;
        return "/" + view.getClass().getSimpleName() + "[" + index + "]";
    }
}
