/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 * The served 2.x kernel still names support-library classes, so the pull-to-refresh work is handed
 * on to AndroidX's SwipeRefreshLayout: a pull calls the refresh listener, finishRefresh stops the
 * spinner. Loading more on a pull-up is not rebuilt; its switches are kept as set, and
 * autoLoadMore() asks the load-more listener for the next page (unless load more is off or the
 * last page was reached, finishLoadMoreWithNoMoreData; a refresh clears that). autoRefresh()
 * shows the spinner and runs the refresh listener.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

// The 1.x listener is named in full: SwipeRefreshLayout has a nested OnRefreshListener of its own.
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshAction = () -> listener.onRefresh(this);
        super.setOnRefreshListener(refreshAction::run);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        loadMoreListener = listener;
        refreshAction = () -> {
            noMoreData = false;
            listener.onRefresh(this);
        };
        super.setOnRefreshListener(refreshAction::run);
        return this;
    }

    /** The listener autoLoadMore asks for the next page. */
    public RefreshLayout setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** What a pull (or autoRefresh) runs: the refresh listener. */
    private Runnable refreshAction;

    /** Shows the spinner and runs the refresh listener, as a pull would; false without one. */
    public boolean autoRefresh() {
        if (refreshAction == null) {
            return false;
        }
        setRefreshing(true);
        refreshAction.run();
        return true;
    }

    /** autoRefresh() after the given delay in milliseconds. */
    public boolean autoRefresh(int delayed) {
        postDelayed(this::autoRefresh, delayed);
        return refreshAction != null;
    }

    /** Ends the refresh and marks the last page as reached. */
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        noMoreData = true;
        return this;
    }

    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;
    private boolean loading;

    /** Asks the load-more listener for the next page; false when load more is off, running or done. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Pull-to-refresh on or off (SwipeRefreshLayout's enabled state). */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }
}
