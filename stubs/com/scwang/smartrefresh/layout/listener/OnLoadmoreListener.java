// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadmoreListener (SmartRefreshLayout 1.0.x).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadmoreListener {
    /**
     * The library types this parameter as the RefreshLayout interface, not SmartRefreshLayout.
     */
    void onLoadmore(SmartRefreshLayout refreshlayout);
}
