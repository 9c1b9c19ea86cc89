// Stand-in for SmartRefreshLayout 1.x (not served here): the layout as the listeners see it, written from the project's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(boolean success);
}
