/*
 * Shows the paged bill history with pull-to-refresh and load-more. The first page of 25 items is
 * requested once a presenter is present. After that, the refresh listener either restarts at page
 * 1 or asks for the next page. The loadingMore flag is set before each request and tells showBills
 * whether to replace or extend the bill list. The presenter comes from the Dagger wallet component
 * built in setupActivityComponent, which is shared with WalletActivity, so the balance callback is
 * empty here.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.DaggerWalletComponent;
import com.caldalia.android.ufamily.di.module.WalletModule;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 账单明细
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userinfo/wallet/note/activity")
public class BillPageActivity extends BaseMvpActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    private BillPageAdapter adapter;
    /**
     * Pages start at 1; refresh resets the index to 1 and each load-more adds one before its
     * request.
     */
    private int pageIndex = 1;
    private boolean loadingMore = false;
    /**
     * Holds every loaded page, and this same list is handed to the adapter after each response.
     */
    private final ArrayList<BillPage> bills = new ArrayList<>();

    private final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadingMore = false;
            pageIndex = 1;
            presenter.loadBills(pageIndex, 25);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadingMore = true;
            pageIndex++;
            presenter.loadBills(pageIndex, 25);
        }
    };

    @Override
    public void showBills(ListResp<BillPage> resp) {
        // Both indicators are finished on every response, since either kind of request may be
        // pending.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        // For example, a refresh returning 25 items clears the list and shows 25, and a following
        // load-more with 25 more extends it to 50. A total of zero leaves the list unchanged and
        // shows the empty view.
        if (resp.getTotalCount() > 0) {
            if (!loadingMore) {
                bills.clear();
            }
            bills.addAll(resp.getList());
            adapter.setList(bills);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.show("暂无明细", "");
        }
    }

    @Override
    public void showCapital(CapitalResult result) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_note;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("明细");
        // The presenter exists only after setupActivityComponent injects it; without it no first
        // page is requested.
        if (null != presenter) {
            presenter.loadBills(pageIndex, 25);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new BillPageAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletComponent
                .builder()
                .appComponent(appComponent)
                .walletModule(new WalletModule(this))
                .build()
                .injectBillPageActivity(this);
    }

}
