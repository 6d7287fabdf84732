// Stands in for SmartRefreshLayout 1.1's RefreshKernel: own replacement written from the app's
// calls. The app's header only receives it in onInitialized and calls nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
