/*
 * Lists the user's past keeper orders in pages of 12, with pull-to-refresh and load-more.
 * pageIndex and loadingMore carry paging state between a request and its answer: refresh resets to
 * page 1 and replaces the list, while load-more advances the page and appends. showKeeperOrders
 * and onTaskErr are the presenter's two replies, and both end whichever refresh or load is
 * running. Each order row can open the complaint page or start a repeat order, and a successful
 * repeat order refreshes the list on return.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.KeeperComponent;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/keeper/order/history/activity")
public class KeeperOrderHistoryActivity extends BaseMvpActivity<KeeperPresenter> implements KeeperView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    private KeeperOrderHistoryAdapter adapter;
    /**
     * One-based number of the last requested page. It is lowered again when a load-more fails, so
     * the retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this is taken to be the last one.
     */
    private int pageSize = 12;
    /**
     * True while a load-more request is out. It tells showKeeperOrders to append rather than
     * replace, and onTaskErr to undo the page step.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keeper_order_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("历史记录");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(15));
        adapter = new KeeperOrderHistoryAdapter();
        rvList.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadingMore = true;
                // Pre-increment: from page 1 this requests page 2 and leaves pageIndex at 2.
                presenter.loadOrders(++pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Resets to page 1 in the same expression, so later load-mores continue from
                // there.
                presenter.loadOrders(pageIndex = 1, pageSize);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onOrderChildClick(adapter, view, position);
        });
    }

    /**
     * 点击历史订单子项
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeeperOrderResult order = this.adapter.getItem(position);
        // Returns early when the position has no item.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_order_report:
                // The complaint page gets the keeper account id taken from the order.
                ARouter.getInstance().build("/keeper/report/activity").withInt("keeperId", order.getHousekeeperAccountId()).navigation();
                break;
            case R.id.btn_order_next:
                // No start or end time is passed, so the creation screen shows no time window.
                // Request code 10 ties its result to onActivityResult.
                ARouter.getInstance().build("/keeper/order/create/activity").withInt("keeperId", order.getHousekeeperAccountId())
                        .withInt("serviceId", order.getHousekeeperServiceId())
                        .withString("serviceName", order.getServiceName()).navigation(this, 10);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        KeeperComponent
                .builder()
                .appComponent(appComponent)
                .keeperModule(new KeeperModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the first page and shows the loading state until a reply hides it.
        presenter.loadOrders(pageIndex, pageSize);
        emptyView.show(true);
    }

    @Override
    public void showKeeper(KeeperResult keeper) {

    }

    @Override
    public void showKeeperList(List<KeeperResult> keepers) {

    }

    @Override
    public void showKeeperOrders(List<KeeperOrderResult> orders) {
        emptyView.hide();
        // Cleared before use, so the next reply is treated as a refresh unless another load-more
        // sets it again.
        if (loadingMore) {
            loadingMore = false;
            adapter.addData(orders);
            // With pageSize 12, a page of 7 orders ends paging and disables further load-more.
            // Exactly 12 leaves load-more on, even if the next page turns out empty.
            if (orders.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // A refresh replaces the whole list, dropping pages loaded earlier.
            adapter.setList(orders);
            refreshLayout.finishRefresh(true);
        }
        // Checked after either branch, so an empty first page shows the no-orders message.
        if (adapter.getItemCount() <= 0) {
            emptyView.show("暂没有订单记录", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the order creation screen started with code 10 triggers a refresh,
        // which reloads from page 1.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onTaskErr(int action) {
        super.onTaskErr(action);
        // Existing rows stay visible on failure; the error text appears only when nothing is
        // loaded.
        if (adapter.getItemCount() <= 0) {
            emptyView.show("请求失败", "");
        }
        if (loadingMore) {
            // Example: load-more had moved pageIndex from 2 to 3. The failure brings it back to 2,
            // so the next pull asks for page 3 again.
            pageIndex--;
        }
        // Both are finished because the failed request may have been either kind.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        loadingMore = false;
    }

}
