/*
 * Shows the user's repair records as a paged list with pull-to-refresh and load-more, asking the
 * presenter for pages of 12 and receiving them in showRepairs. pageIndex and loadingMore decide
 * whether a result replaces the list or is appended, and onTaskErr undoes a failed page step.
 * Finishing a record calls the presenter; on success (task type 2), the row is updated locally and
 * the evaluation screen opens, and an OK result from that screen reloads the list from page 1.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.community.RepairsView;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 报修记录
 */
public class RepairsListFragment extends BaseMvpFragment<RepairsPresenter> implements RepairsView {

    /**
     * Passes an empty Bundle, so getArguments is not null for this fragment.
     */
    public static RepairsListFragment newInstance() {
        Bundle bundle = new Bundle();
        RepairsListFragment fragment = new RepairsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_repairs_list)
    RecyclerView rvRepairsList;
    @BindView(R.id.qmuiEmptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RepairsListAdapter adapter;

    /**
     * Page numbers start at 1; load-more advances this before each request and onTaskErr steps it
     * back if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 12;
    /**
     * True only while a load-more request is pending; it tells showRepairs to append rather than
     * replace.
     */
    private boolean loadingMore = false;

    /**
     * Both fields are set by onItemFinish and read when the finish task succeeds; a
     * selectedPosition of -1 means no row is waiting for an update.
     */
    private int repairId;
    private int selectedPosition = -1;

    @Override
    public void showUploadToken(String token) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评价完成后刷新列表
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            presenter.loadRepairsList(pageIndex, pageSize);
            emptyView.show(true);
        }
    }

    /**
     * Example: after page 3, load-more sets pageIndex to 4; if that fails, it returns to 3, so the
     * next attempt asks for page 4 again. A failed refresh leaves pageIndex at 1.
     */
    @Override
    public void onTaskErr(int taskType) {
        super.onTaskErr(taskType);
        if (loadingMore) {
            loadingMore = false;
            pageIndex--;
        }
        emptyView.hide();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onTaskSuccess(int taskType) {
        super.onTaskSuccess(taskType);
        // Type 1 closes this page; type 2 is the finish-repair task.
        if (taskType == 1) {
            onBackPressedSupport();
        } else if (taskType == 2) {
            if (adapter != null && selectedPosition > -1) {
                // Updates the row locally without reloading, before the evaluation screen opens.
                adapter.markFinished(selectedPosition);
            }
            selectedPosition = -1;
            ARouter.getInstance().build("/activity/repaireveluate")
                    .withInt("repairId", repairId)
                    .navigation(getActivity(), 100);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_album;
    }

    /**
     * initList runs before the first load, because showRepairs needs the adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                pageIndex++;
                presenter.loadRepairsList(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadRepairsList(pageIndex, pageSize);
            }
        });
        initList();
        pageIndex = 1;
        presenter.loadRepairsList(pageIndex, pageSize);
        emptyView.show(true);
    }

    private void initList() {
        rvRepairsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RepairsListAdapter();
        adapter.setActivity(getActivity());
        rvRepairsList.setAdapter(adapter);
        adapter.setOnFinishListener((position) -> {
            onItemFinish(position);
        });
    }

    /**
     * repairId is kept for the evaluation screen that opens after the finish succeeds.
     */
    private void onItemFinish(int position) {
        selectedPosition = position;
        repairId = adapter.getItem(position).getId();
        presenter.finishRepair(repairId);
    }

    /**
     * Builds the component with this fragment as the view, and injects the presenter here.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showRepairs(List<RepairsResult> result) {
        emptyView.hide();
        // Example with pageSize 12: a page of 12 items leaves load-more enabled, while a page of 5
        // marks that there is no more data.
        if (loadingMore) {
            loadingMore = false;
            adapter.addData(result);
            if (result.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // Refresh and the initial load replace the whole list.
            adapter.setList(result);
            refreshLayout.finishRefresh(true);
        }

        // The empty message appears only when no items remain after either path.
        if (adapter.getItemCount() == 0) {
            emptyView.show("暂没有记录", "");
        }
    }
}
