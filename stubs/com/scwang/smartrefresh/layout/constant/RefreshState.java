// Stands in for SmartRefreshLayout 1.1's RefreshState: own replacement; the states the app's
// header switches on plus the idle and loading states SmartRefreshLayout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, Loading
}
