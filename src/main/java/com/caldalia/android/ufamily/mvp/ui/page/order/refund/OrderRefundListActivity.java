/*
 * Paged list of the user's refund records. initData shows a loading view and asks for page 1;
 * pull-to-refresh reloads page 1, and load-more raises pageIndex and sets loadingMore so
 * showOrders appends instead of replacing. onTaskErr undoes that raise. Row actions go through a
 * confirm dialog to the presenter's delete or cancel. pendingPosition remembers the row, which
 * onTaskSuccess removes for codes 4 and 5. OrderEvent messages either drop a row by id or reload,
 * and tapping a row opens the order detail.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.refund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.OrderEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/order/refund/list/activity")
public class OrderRefundListActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private OrderRefundAdapter adapter;

    /**
     * Pages count from 1.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this ends paging. For example, with 17 records the second page returns
     * 5, and 5 < 12 marks no more data.
     */
    private int pageSize = 12;
    /**
     * Tells showOrders whether a response should be appended or should replace the list. It is set
     * in onLoadMore and cleared in showOrders and onTaskErr.
     */
    private boolean loadingMore = false;
    /**
     * -1 means no row is waiting. It is set before a delete or cancel request and used when that
     * request succeeds.
     */
    private int pendingPosition = -1;

    @OnClick(R.id.iv_back)
    void onBackClick() {
        this.onBackPressedSupport();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.action_view:
                // The position is saved before the request so onTaskSuccess knows which row to
                // remove.
                this.pendingPosition = position;
                // This deletes straight away, without the confirm dialog used by showActionDialog.
                presenter.deleteOrder((int) this.adapter.getItemId(position));
                break;
            case R.id.btn_comment:
                ARouter.getInstance()
                        .build("/order/detail/activity")
                        .withInt("orderId", (int) this.adapter.getItemId(position))
                        .navigation();
                break;
        }
    }

    private void showActionDialog(int pos, long orderId, int type) {
        // Saved before the user confirms; declining leaves it set until the next action replaces
        // it.
        this.pendingPosition = pos;
        if (type == 1) {
            showDialog(this, "删除该记录?", view -> {
                deleteRecord(orderId, view);
            });
        } else {
            showDialog(this, "取消退款申请?", view -> {
                cancelRefund(orderId, view);
            });
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance()
                .build("/order/detail/activity")
                .withInt("orderId", (int) this.adapter.getItemId(position))
                .navigation();
    }

    private void deleteRecord(long orderId, View view) {
        presenter.deleteOrder((int) orderId);
    }

    private void cancelRefund(long orderId, View view) {
        presenter.cancelRefund((int) orderId);
    }

    private void loadPage(int pageIndex) {
        // Every request uses the same first argument and pageSize; only the page index changes.
        presenter.loadOrders(7, pageIndex, pageSize);
    }

    @Override
    public void showOrders(List<OrderResult> orders) {
        emptyView.hide();
        // Flag is cleared first so a later refresh response replaces the list.
        if (loadingMore) {
            loadingMore = false;
            adapter.addData(orders);

            if (orders.size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore(true);
            }
        } else {
            // Refresh replaces the whole list, dropping any pages that were appended before.
            adapter.setList(orders);
            mRefreshLayout.finishRefresh(true);
        }

        // Checked after both paths, so an empty refresh or an empty first page shows the empty
        // message.
        if (adapter.getItemCount() == 0) {
            emptyView.show("暂没有退款/售后信息", "");
        }
    }

    @Subscribe
    public void onOrderEvent(OrderEvent orderEvent) {
        int orderId = orderEvent.getEventId();
        // code 10 drops the record in place, any other event reloads the first page
        if (orderEvent.getEventCode() == 10) {
            adapter.removeById(orderId);
        } else {
            pageIndex = 1;
            loadPage(1);
        }
    }

    @Override
    public void onTaskErr(int taskCode) {
        super.onTaskErr(taskCode);
        // The error text appears only when nothing is listed; rows already shown stay.
        if (adapter.getItemCount() == 0) {
            emptyView.show("请求异常", "");
        }
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        // Rolls the page back so the next load-more asks for the same page again. For example, a
        // failure on page 3 returns pageIndex to 2, and the next onLoadMore requests 3.
        if (loadingMore) {
            pageIndex--;
        }
        loadingMore = false;
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        super.onTaskSuccess(taskCode);
        // Codes 4 and 5 remove the row remembered in pendingPosition.
        if (taskCode == 4 || taskCode == 5) {
            adapter.removeAt(pendingPosition);
            pendingPosition = -1;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetail) {

    }

    @Override
    public void showPayResult(Map<String, Object> result) {

    }

    @Override
    public void showHousekeeper(HouseKeeperResult result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("退款/售后");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // 15 is the space between rows passed to the decoration.
        rvList.addItemDecoration(new SpaceItemDecoration(15));
        adapter = new OrderRefundAdapter();
        rvList.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadingMore = true;
                // The pre-increment stores the new page number before the request goes out, which
                // lets onTaskErr roll it back.
                loadPage(++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadPage(pageIndex);
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The method's parameters (position, order id, action type) match OnItemActionListener.
        adapter.setOnEvent(this::showActionDialog);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading state until showOrders hides it or onTaskErr replaces it.
        emptyView.show(true);
        loadPage(pageIndex);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Dagger supplies the presenter, with this activity as the view that gets its callbacks.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }
}
