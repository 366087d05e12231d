// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from its callers:
// called when the user pulls the list down past the header and lets go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
