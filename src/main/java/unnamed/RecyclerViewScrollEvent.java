/*
 * Carries one RecyclerView scroll as its view plus the dx and dy values given to create, which
 * builds it through RecyclerViewScrollEventImpl.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public abstract class RecyclerViewScrollEvent {
    @CheckResult @NonNull public static RecyclerViewScrollEvent create(@NonNull RecyclerView view, int dx, int dy) {
        return new RecyclerViewScrollEventImpl(view, dx, dy);
    }

    /** The view from which this event occurred. */
    @NonNull public abstract RecyclerView getView();

    public abstract int getDx();

    public abstract int getDy();
}
