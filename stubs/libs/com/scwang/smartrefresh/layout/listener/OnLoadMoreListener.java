// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from its callers:
// called when the list should load its next page (pulled up at the end, scrolled to the end, or
// autoLoadMore).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
