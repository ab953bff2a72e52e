/*
 * Order list screen that reuses FavShopPresenter and FavShopView to show the user's orders in a
 * pull-to-refresh RecyclerView with a header and a footer. initView wires the list and then starts
 * the first loadOrders. A pull-down refresh repeats that call, and the results arrive in
 * showOrders, which stops the refresh spinner. Tapping a row's refund button asks for confirmation
 * and then calls the presenter. Completion comes back as onTaskSuccess: task type 4 shows a toast
 * and triggers a delayed auto-refresh, which reloads the orders. onTaskErr stops the spinner so
 * that a failed load does not leave it running.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.FavShopComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.core.contract.FavShopView;
import com.caldalia.android.ufamily.di.module.FavShopFragmentModule;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.FavMainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;
import com.caldalia.android.ufamily.mvp.presenter.FavShopPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.OrderTempAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/activity/shop/order")
public class OrderTempActivity extends BaseMvpActivity<FavShopPresenter> implements FavShopView {

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.containerBack)
    ViewGroup containerBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvOrder)
    RecyclerView recyclerView;

    /**
     * Created in initView; showOrders relies on it existing.
     */
    private OrderTempAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only pull-down refresh is enabled, so loadOrders is always a full reload.
        refreshLayout.setEnableLoadMore(false);
        containerBack.setOnClickListener(v -> onBackPressedSupport());
        tvTitle.setText("订单");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        adapter = new OrderTempAdapter();
        View header = View.inflate(this, R.layout.layout_order_header, null);
        View footer = View.inflate(this, R.layout.layout_order_footer, null);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        recyclerView.setAdapter(adapter);

        // The cast sets the lambda's target type. Every refresh, manual or from autoRefresh, goes
        // through this listener to loadOrders.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> presenter.loadOrders());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the refund view on a row reacts; other child clicks are ignored.
            if (view.getId() == R.id.tv_payment_refund) {
                // The id comes from the adapter's getItemId for the tapped position, narrowed to
                // int, and is sent only after the dialog is confirmed.
                showDialog(this, "是否确认退款", v -> presenter.removeFavorite((int) adapter1.getItemId(position)));
            }
        });
        presenter.loadOrders();
    }

    @Override
    public void onTaskErr(int type) {
        super.onTaskErr(type);
        // Stops the spinner on any failed task so the layout does not stay in the refreshing
        // state.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onTaskSuccess(int type) {
        super.onTaskSuccess(type);
        // Only task type 4 gets the toast and reload; other successful types just run the base
        // handling.
        if (4 == type) {
            ToastUtils.showShort("申请退款成功，请等待审核");
            // Starts a refresh after 1500 ms. That goes through the refresh listener, so the list
            // is fetched again.
            refreshLayout.autoRefresh(1500);
        }
    }

    @Override
    public void showHotShops(ShopListResp<ShopHotResult> hotShops) {
    }

    @Override
    public void showFavMain(FavMainResult result) {
    }

    @Override
    public void showOrders(List<OrderResult> orders) {
        refreshLayout.finishRefresh();
        // A null or empty result keeps the rows already shown instead of clearing them.
        if (orders != null && orders.size() > 0) {
            adapter.setList(orders);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The base setup runs first; the FavShop component then injects the presenter, with this
        // activity wrapped in FavShopFragmentModule as its view.
        super.setupActivityComponent(appComponent);
        FavShopComponent.builder()
                .appComponent(appComponent)
                .favShopFragmentModule(new FavShopFragmentModule(this))
                .build()
                .inject(this);
    }
}
