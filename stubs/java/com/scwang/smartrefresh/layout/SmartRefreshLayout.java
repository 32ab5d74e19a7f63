// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps one
// scrolling child; pulling down past the top calls the refresh listener, pulling up past the bottom
// (or scrolling a RecyclerView to its end) calls the load-more listener. Load-more stays off while
// refreshing or loading and after finishLoadMoreWithNoMoreData() until setNoMoreData(false).
// autoRefresh()/autoLoadMore() start the same work without a gesture (tests use them).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData;
    private boolean enableLoadMore, manualLoadMore, enableAutoLoadMore = true;
    private final int touchSlop;
    private float downY, dragY;
    private int drag; // 0 none, 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !view.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content == null || Math.abs(dy) < touchSlop) {
                    break;
                }
                if (dy > 0 && !content.canScrollVertically(-1) && !refreshing && !loading) {
                    drag = 1;
                } else if (dy < 0 && !content.canScrollVertically(1) && canLoadMore()) {
                    drag = -1;
                }
                break;
            default:
                break;
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (drag == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        dragY = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(drag > 0 ? Math.max(0, dragY) / 2 : Math.min(0, dragY) / 2);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            content.setTranslationY(0);
            // Here a release past a fixed 60 dp starts the work, while the library measures the
            // pull against its header or footer height.
            boolean far = Math.abs(dragY) > 60 * getResources().getDisplayMetrics().density;
            if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                if (drag > 0) {
                    autoRefresh();
                } else {
                    autoLoadMore();
                }
            }
            drag = 0;
        }
        return true;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !refreshing && !loading;
    }

    /** Starts a refresh as a pull-down does; false when one is already running. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            // The listener runs at once on this thread. The library's autoRefresh animates its
            // header open first and only then calls the listener.
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
        return true;
    }

    /** Starts a load-more as a pull-up does; false when it is off, busy, or there is no more data. */
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            // As with refresh, the listener is called at once here, with no footer animation
            // before it as in the library.
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
        return true;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Whether reaching the end of the list starts a load-more by itself. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }
}
