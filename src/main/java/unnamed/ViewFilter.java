package unnamed;

import android.view.View;

/** Views the tracker leaves alone. */
public class ViewFilter {

    /** A view that is not shown on screen is ignored. */
    public static boolean isIgnored(View view) {
        return !view.isShown();
    }
}
