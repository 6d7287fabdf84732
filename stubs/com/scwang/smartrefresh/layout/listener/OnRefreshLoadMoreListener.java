// Stands in for SmartRefreshLayout 1.1's OnRefreshLoadMoreListener: own replacement.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
