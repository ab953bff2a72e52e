/*
 * Lists the user's events a page at a time with pull-to-refresh and load-more, and opens the
 * detail screen when an item is tapped. initData and refresh request page 1 and load-more requests
 * the next page. Every answer comes back through showActives, which uses loadingMore to decide
 * whether to append or replace. onTaskErr rolls the page number back after a failed load-more. A
 * HomeEvent 31, posted by ActiveDetailActivity after an enrol or cancel, reloads the first page.
 */
package com.caldalia.android.ufamily.mvp.ui.page.active;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.HomeActiveComponentImpl;
import com.caldalia.android.ufamily.di.module.HomeModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActivePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/active/activity")
public class MyActiveActivity extends BaseMvpActivity<ActivePresenter> implements ActiveView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    private MyActiveListAdapter adapter;
    /**
     * Tells showActives whether a response is a further page to append or a first page or
     * refresh that replaces the list. Both arrive through the same callback.
     */
    private boolean loadingMore = false;
    /**
     * 1-based; advanced before each load-more request and reset to 1 on refresh.
     */
    private int pageNo = 1;
    /**
     * Page length; a load-more page shorter than this is taken as the last one.
     */
    private int pageSize = 12;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_active;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the empty view in its loading state until the first page arrives.
        emptyView.show(true);
        presenter.loadActivesByPage(pageNo = 1, pageSize);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的活动");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                // Pre-increment, so the request asks for the page after the last one loaded;
                // onTaskErr steps it back if the request fails.
                presenter.loadActivesByPage(++pageNo, pageSize);
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging; loadingMore is not set, so the reply replaces the list.
                presenter.loadActivesByPage(pageNo = 1, pageSize);
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new SpaceItemDecoration(15));
        mRvList.setAdapter(adapter = new MyActiveListAdapter());
        // The adapter's getItemId returns the event id, which is narrowed to int and passed as the
        // detail screen's "id" extra.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> ARouter.getInstance()
                .build("/activity/eventdetail")
                .withInt("id", (int) baseQuickAdapter.getItemId(position))
                .navigation());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        HomeActiveComponentImpl.Builder builder = HomeActiveComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setHomeModule(new HomeModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showActives(List<? extends ActiveResult> data) {
        emptyView.hide();
        // With pageSize 12, a load-more returning 7 items appends them and turns off further
        // loading; 12 items leave load-more on.
        if (loadingMore) {
            loadingMore = false;
            adapter.addData(data);
            if (data.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // A first page or refresh replaces the whole list.
            refreshLayout.finishRefresh(true);
            adapter.setList(data);
        }
        // Checked after both branches, so an empty result in either case shows the no-events
        // message.
        if (adapter.getItemCount() == 0) {
            emptyView.show("", "暂没有活动!");
        }
    }

    @Override
    public void showActiveDetail(ActiveResult result) {

    }

    @Override
    public void onTaskErr(int what) {
        super.onTaskErr(what);
        // Only a failed load-more advanced pageNo, so only that case steps it back (for example
        // from 3 to 2), letting the next load-more retry the same page.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        // Both finish calls are made because the failed request may have been either kind.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        emptyView.show("", "数据加载失败!");
    }


    @OnClick(R.id.iv_action_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Subscribe
    public void onHomeEvent(HomeEvent event) {
        // Code 31 follows an enrol or cancel on the detail screen; reloading page 1 replaces the
        // list with current statuses.
        if (event.getEvent() == 31) {
            presenter.loadActivesByPage(pageNo = 1, pageSize);
        }
    }
}
