/*
 * Shows a paged, pull-to-refresh list of either appointment orders or renovation orders, chosen
 * once by the injected type. initView picks the title and adapter, and loadData asks the presenter
 * for a page. The presenter answers through showAppointmentOrders, showOrders or onTaskErr.
 * pageNum and isLoadingMore are shared between the refresh listener and those callbacks, telling a
 * callback whether to append or replace rows and which finish call to make on the refresh layout.
 * Tapping a renovation order opens its detail route.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.community.GMOrderView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/order/gm/working/activity")
public class GMOrderActivity extends BaseMvpActivity<GMOrderPresenter> implements GMOrderView {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * The last page requested, counting from 1. Load-more increments it before requesting, and an
     * error rolls it back.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page, and also the threshold that decides whether more pages remain.
     */
    private int pageSize = 12;
    /**
     * Set only by onLoadMore and cleared by the next result or error callback, so it tells that
     * callback the response belongs to a load-more.
     */
    private boolean isLoadingMore = false;

    private GMAppointmentOrderAdapter appointmentAdapter;
    private GMOrderAdapter orderAdapter;

    /**
     * Filled from the "type" extra by injection. Any value other than 0 is treated as renovation
     * orders.
     */
    @Autowired
    int type = 0;  // 0 预约  1  装修

    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        // Injection runs here so that type holds the intent value before initView branches on it
        // and before any page is loaded.
        ARouter.getInstance().inject(this);
        return R.layout.activity_gmorder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading state until the first result or error hides it.
        emptyView.show(true);
        loadData(pageNum);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_theme_background));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(15));
        // Only the adapter for the chosen type is created and the other field stays null, so every
        // later branch on type has to match this one.
        if (type == 0) {
            tvTitle.setText("预约订单");
            appointmentAdapter = new GMAppointmentOrderAdapter();
            rvList.setAdapter(appointmentAdapter);

        } else {
            tvTitle.setText("装修订单");
            orderAdapter = new GMOrderAdapter();
            rvList.setAdapter(orderAdapter);
            orderAdapter.setOnItemClickListener(this::onItemClick);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // Pre-increment requests the next page: after page 1 it asks for page 2.
                loadData(++pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at 1 means a later load-more asks for page 2 again.
                pageNum = 1;
                loadData(1);
            }
        });
    }

    /**
     * Registered only for the renovation adapter, so orderAdapter exists here. The clicked order's
     * project name becomes the detail screen's title and its id becomes the orderId extra.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/order/gm/detail/activity")
                .withString("title", orderAdapter.getItem(position).getProjectName())
                .withInt("orderId", orderAdapter.getItem(position).getId())
                .navigation();
    }

    /**
     * The parameter shadows the pageNum field; callers pass the page to fetch.
     */
    private void loadData(int pageNum) {
        if (type == 0) {
            presenter.loadAppointmentOrders(pageNum, pageSize);
        } else {
            presenter.loadOrders(pageNum, pageSize);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAppointmentOrders(List<GMAppointmentOrderResult> data) {
        emptyView.hide();
        // With pageSize 12, a full page of 12 rows keeps load-more enabled, while a page of 7 rows
        // marks the end of the data.
        if (isLoadingMore) {
            isLoadingMore = false;
            appointmentAdapter.addData(data);
            if (data.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            appointmentAdapter.setList(data);
            if (data.size() < pageSize) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(true);
            }
        }
        // Checked after the update, so the empty message appears both for an empty first page and
        // when a refresh returns nothing.
        if (appointmentAdapter.getItemCount() == 0) {
            emptyView.show("暂没有订单", "");
        }
    }

    @Override
    public void showOrders(List<GMOrderResult> data) {
        emptyView.hide();
        if (isLoadingMore) {
            isLoadingMore = false;
            orderAdapter.addData(data);
            if (data.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            orderAdapter.setList(data);
            if (data.size() < pageSize) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(true);
            }
        }
        if (orderAdapter.getItemCount() == 0) {
            emptyView.show("暂没有订单", "");
        }
    }

    @Override
    public void showOrderDetail(GMOrderDetailResult data) {

    }

    @Override
    public void onTaskErr(int errCode) {
        super.onTaskErr(errCode);
        emptyView.hide();
        if (isLoadingMore) {
            isLoadingMore = false;
            // Undoes the increment from onLoadMore so the next load-more retries the same page: a
            // failed page 3 leaves pageNum at 2.
            pageNum--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }
}
