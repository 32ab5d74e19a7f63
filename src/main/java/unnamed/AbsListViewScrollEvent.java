/*
 * Value object bundling one AbsListView scroll callback: the list itself, its scroll state, the
 * first visible position, the visible count and the total item count. The create factory builds it
 * through the AutoValue_AbsListViewScrollEvent subclass.
 */
package unnamed;

import android.widget.AbsListView;
import androidx.annotation.CheckResult;
import org.jetbrains.annotations.NotNull;

public abstract class AbsListViewScrollEvent {
	@NotNull
	public abstract AbsListView view();

	public abstract int scrollState();

	public abstract int firstVisibleItem();

	public abstract int visibleItemCount();

	public abstract int totalItemCount();

	@NotNull
	@CheckResult
	public static AbsListViewScrollEvent create(AbsListView view,
			int scrollState,
			int firstVisibleItem,
			int visibleItemCount,
			int totalItemCount) {
		return new AutoValue_AbsListViewScrollEvent(view, scrollState, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
