// Stand-in for SmartRefreshLayout 1.1.x (listener.OnLoadMoreListener). Callers override either the
// real name onLoadMore or the short name g; each calls the other by default.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    default void onLoadMore(RefreshLayout refreshLayout) {
        g(refreshLayout);
    }

    default void g(RefreshLayout refreshLayout) {
    }
}
