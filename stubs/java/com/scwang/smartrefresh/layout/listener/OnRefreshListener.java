// Stand-in for SmartRefreshLayout 1.1.x (listener.OnRefreshListener). Callers override either the
// real name onRefresh or the short name m; each calls the other by default.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    default void onRefresh(RefreshLayout refreshLayout) {
        m(refreshLayout);
    }

    default void m(RefreshLayout refreshLayout) {
    }
}
