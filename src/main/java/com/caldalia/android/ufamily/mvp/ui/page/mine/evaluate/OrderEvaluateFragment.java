/*
 * Shows a paged, pull-to-refresh list of orders to evaluate, loaded through EvaluatePresenter:
 * pending orders when orderType is 0, evaluated ones for any other value. The first load starts in
 * onFirstResume. Refresh resets pageNum to 1 and load-more advances it. isLoadingMore tells
 * showEvaluations whether to append or replace, and tells onTaskErr whether to roll the page back.
 * Tapping a row opens the order detail screen, tapping the rating button opens the edit screen,
 * and a RESULT_OK reply removes that row; an OrderEvent with code 10 also removes a row by id.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.OrderEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderEvaluateResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.FormatUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderEvaluateFragment extends BaseMvpFragment<EvaluatePresenter> implements OrderEvaluateView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    /**
     * Read in initView from the arguments that newInstance sets, so a fragment that the system
     * recreates keeps it. It picks both the request in loadEvaluates and the adapter built there.
     */
    private int orderType = 0;
    /**
     * 1-based page index sent with each request. pageSize also serves as the threshold for
     * detecting the last page.
     */
    private int pageNum = 1;
    private int pageSize = 12;
    /**
     * True only between a load-more request and its reply or failure.
     */
    private boolean isLoadingMore = false;
    private OrderEvaluateAdapter adapter;
    /**
     * Row whose rating button was tapped last, removed when request 101 returns RESULT_OK. Stays
     * -1 until the first tap.
     */
    private int clickedPosition = -1;

    /**
     * Only the btn_rating child reacts. The position is stored before navigating so
     * onActivityResult knows which row to drop, and request code 101 matches the check there.
     */
    private void onEvaluateChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderEvaluateResult evaluateResult = this.adapter.getItem(position);
        if (view.getId() == R.id.btn_rating) {
            clickedPosition = position;
            ARouter.getInstance()
                    .build("/order/evaluate/edit/activity")
                    .withInt("orderId", evaluateResult.getId())
                    .withString("avatarUrl", evaluateResult.getThumbnail())
                    .withString("serviceName", evaluateResult.getServiceParameterName())
                    .withString("servicePrice", FormatUtils.formatDecimal(evaluateResult.getActualprice()))
                    .navigation(getActivity(), 101);
        }
    }

    private void loadEvaluates() {
        // orderType 0 requests pending items; every other value requests evaluated ones.
        if (orderType == 0) {
            presenter.loadPending(pageNum, pageSize);
        } else {
            presenter.loadEvaluated(pageNum, pageSize);
        }
    }

    public static OrderEvaluateFragment newInstance(int orderType) {
        OrderEvaluateFragment fragment = new OrderEvaluateFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshEmptyView(){
        // Called after list loads and after result-driven removals, so the placeholder shows
        // whenever the adapter holds no rows.
        if(adapter == null || adapter.getItemCount() == 0){
            emptyView.show("暂没有数据!","");
        }
    }

    @Override
    public void showEvaluations(List<OrderEvaluateResult> evaluateResults) {
        emptyView.hide();
        // A load-more reply is appended, and a page shorter than pageSize marks the end. Example:
        // with pageSize 12, a reply of 7 rows stops further load-more, while a reply of 12 rows
        // leaves it enabled.
        if(isLoadingMore){
            isLoadingMore = false;
            adapter.addData(evaluateResults);

            if(evaluateResults.size() < pageSize){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
        }else {
            // Any other reply replaces the whole list, as on the first load and on
            // pull-to-refresh.
            adapter.setList(evaluateResults);
            refreshLayout.finishRefresh(true);
        }
        refreshEmptyView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // Expects the arguments set by newInstance; a fragment built with the plain constructor
        // has none to read here.
        orderType = getArguments().getInt("orderType");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, and onTaskErr lowers it again if
                // the request fails, so a retry asks for the same page.
                isLoadingMore = true;
                ++pageNum;
                loadEvaluates();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from page 1; the reply then replaces the whole list.
                pageNum = 1;
                loadEvaluates();
            }
        });

        rvList.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new SpaceItemDecoration(10));
        // The adapter is built once here, with the same orderType that picks the request.
        adapter = new OrderEvaluateAdapter(orderType);
        rvList.setAdapter(adapter);
        // A row click uses getItemId, cast to int, as the order id for the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/order/detail/activity")
                .withInt("orderId", (int) adapter.getItemId(position))
                .navigation());
        adapter.setOnItemChildClickListener((adapter, view, position) -> onEvaluateChildClick(adapter, view, position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the rating request removes the row stored in clickedPosition.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            adapter.removeAt(clickedPosition);
            refreshEmptyView();
        }
    }

    @Subscribe
    public void onOrderEvent(OrderEvent orderEvent){
        // Code 10 removes the matching row by event id; other codes are ignored here.
        if(orderEvent.getEventCode() == 10){
            adapter.removeById(orderEvent.getEventId());
        }
    }

    @Override
    public void onTaskErr(int event) {
        // On failure both the refresh and load-more indicators finish as failed. If a load-more
        // failed, pageNum goes back: on page 3, a failed load-more sets it to 4 and then back to
        // 3.
        super.onTaskErr(event);
        emptyView.hide();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_evaluate;
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Puts the empty view in its loading state until the first reply or error hides it.
        emptyView.show(true);
        loadEvaluates();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this fragment as the view in OrderModule, then injects
        // this fragment's dependencies.
        super.setupFragmentComponent(appComponent);
        DaggerOrderComponent.Builder builder = DaggerOrderComponent.builder();
        builder.appComponent(appComponent);
        builder.orderModule(new OrderModule(this));
        builder.build().inject(this);
    }
}
