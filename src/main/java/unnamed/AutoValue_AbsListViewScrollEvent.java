/*
 * Immutable value for one AbsListView scroll event: the view, the scroll state, the first visible
 * item, the visible count and the total count. equals and hashCode use all five fields, and the
 * view is compared with equals.
 */
package unnamed;

import android.widget.AbsListView;

/** The value class of AbsListViewScrollEvent, as AutoValue generates it. */
final class AutoValue_AbsListViewScrollEvent extends AbsListViewScrollEvent {
    private final AbsListView view;
    private final int scrollState;
    private final int firstVisibleItem;
    private final int visibleItemCount;
    private final int totalItemCount;

    AutoValue_AbsListViewScrollEvent(AbsListView view, int scrollState, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // A null view is rejected at construction, which lets equals and hashCode call methods on
        // the view without a check.
        if (view == null) throw new NullPointerException("Null view");
        this.view = view;
        this.scrollState = scrollState;
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override public AbsListView view() { return view; }
    @Override public int scrollState() { return scrollState; }
    @Override public int firstVisibleItem() { return firstVisibleItem; }
    @Override public int visibleItemCount() { return visibleItemCount; }
    @Override public int totalItemCount() { return totalItemCount; }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any AbsListViewScrollEvent, not only this class, and compares the fields through
        // its accessors.
        if (!(o instanceof AbsListViewScrollEvent)) return false;
        AbsListViewScrollEvent that = (AbsListViewScrollEvent) o;
        return view.equals(that.view()) && scrollState == that.scrollState()
                && firstVisibleItem == that.firstVisibleItem()
                && visibleItemCount == that.visibleItemCount()
                && totalItemCount == that.totalItemCount();
    }

    @Override public int hashCode() {
        int h = view.hashCode();
        // Each step multiplies by 1000003 and XORs in the next field, so field order changes the
        // result; int overflow simply wraps.
        h = h * 1000003 ^ scrollState;
        h = h * 1000003 ^ firstVisibleItem;
        h = h * 1000003 ^ visibleItemCount;
        return h * 1000003 ^ totalItemCount;
    }

    @Override public String toString() {
        return "AbsListViewScrollEvent{view=" + view + ", scrollState=" + scrollState
                + ", firstVisibleItem=" + firstVisibleItem + ", visibleItemCount=" + visibleItemCount
                + ", totalItemCount=" + totalItemCount + "}";
    }
}
