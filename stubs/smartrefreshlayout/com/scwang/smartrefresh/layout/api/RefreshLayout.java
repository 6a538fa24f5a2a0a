// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The pull-to-refresh layout as its listeners see it. */
public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setHeaderTriggerRate(float rate);

    RefreshLayout setHeaderMaxDragRate(float rate);
}
