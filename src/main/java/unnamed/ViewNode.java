package unnamed;

import android.view.View;

/** A view and its path in the view tree. */
public class ViewNode {
    public View view;
    public String path;

    public ViewNode(View view, String path) {
        this.view = view;
        this.path = path;
    }
}
