/*
 * Immutable value holding a RecyclerView and one scroll's horizontal and vertical deltas, with
 * equality over all three.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The value class behind RecyclerViewScrollEvent.create: the view and the scroll deltas. */
final class RecyclerViewScrollEventImpl extends RecyclerViewScrollEvent {
    private final RecyclerView view;
    private final int dx;
    private final int dy;

    RecyclerViewScrollEventImpl(RecyclerView view, int dx, int dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    @NonNull @Override public RecyclerView getView() { return view; }
    @Override public int getDx() { return dx; }
    @Override public int getDy() { return dy; }

    /**
     * Equal to any RecyclerViewScrollEvent that has the same view instance (compared by reference)
     * and the same dx and dy.
     */
    @Override public boolean equals(Object o) {
        if (!(o instanceof RecyclerViewScrollEvent)) return false;
        RecyclerViewScrollEvent e = (RecyclerViewScrollEvent) o;
        return view == e.getView() && dx == e.getDx() && dy == e.getDy();
    }

    /**
     * Folds the three fields with multiplier 31. A view hashing to h with dx 2 and dy 5 gives
     * (h*31+2)*31+5, which is 961h + 67.
     */
    @Override public int hashCode() { return (view.hashCode() * 31 + dx) * 31 + dy; }

    @Override public String toString() {
        return "RecyclerViewScrollEvent{view=" + view + ", dx=" + dx + ", dy=" + dy + "}";
    }
}
