// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout, 1.x API), written from its
// callers: the refresh layout as the listeners and screens see it (implemented by SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** The layout view itself. */
    ViewGroup getLayout();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Header height in dp; 0 turns pull-to-refresh off. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** Footer height in dp; 0 turns pull-up loading off. */
    RefreshLayout setFooterHeight(float heightDp);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    /** Ends the load in progress and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts loading more as if the user had pulled up; false when it cannot start now. */
    boolean autoLoadMore();
}
