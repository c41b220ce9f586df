// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (SmartRefreshLayout 1.0.x).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    /**
     * The library types this parameter as the RefreshLayout interface, not SmartRefreshLayout.
     */
    void onRefresh(SmartRefreshLayout refreshlayout);
}
