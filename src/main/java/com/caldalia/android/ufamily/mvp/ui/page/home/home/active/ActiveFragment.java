/*
 * Lists activities of one type in a pull-to-refresh, paged list that two popups filter by
 * publisher type and by status. Every request goes through loadData, which builds ActiveParams
 * from the shared fields pageNum, type, typeIndex and statusIndex. The presenter answers through
 * showActives or onTaskErr. The loadingMore flag tells showActives whether to append a page or
 * replace the list, and tells onTaskErr whether to step pageNum back. EventBus events either mark
 * the list for a reload the next time it becomes visible, or adjust one card's join count.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.HomeActiveComponentImpl;
import com.caldalia.android.ufamily.di.module.HomeModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.ActiveEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.GlobalEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.ActiveParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActiveFragment extends BaseMvpFragment<ActivePresenter> implements ActiveView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvActive)
    RecyclerView rvActive;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    private ActiveAdapter adapter;
    /**
     * Page counter starting at 1, shared by refresh, load more, filter changes and deferred
     * reloads. Load more raises it before the request, and a failed load more lowers it again.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this ends load more, as checked in showActives.
     */
    private int pageSize = 10;
    /**
     * Only onLoadMore sets it, and the response or the error clears it. So refreshes, filter
     * changes and the first load all replace the list instead of appending.
     */
    private boolean loadingMore = false;

    private int type;

    /**
     * Index 0 of either popup is 全部, so a zero index leaves pubType or status unset. Picking a
     * later entry sends its list position, e.g. 报名中 at position 1 sends status 1.
     */
    private void loadData() {
        ActiveParams params = new ActiveParams();
        params.setPage(pageNum);
        params.setType(type);
        if (typeIndex > 0) {
            params.setPubType(typeIndex);
        }
        if (statusIndex > 0) {
            params.setStatus(statusIndex);
        }
        params.setPageSize(10);
        presenter.loadActives(params);
    }

    public static ActiveFragment newInstance(int type) {
        ActiveFragment fragment = new ActiveFragment();
        fragment.type = type;
        return fragment;
    }

    /**
     * Only shows the 暂没有活动 message and never hides the view. showActives hides it before it
     * updates the list.
     */
    private void checkEmptyView() {
        if (adapter == null || adapter.getItemCount() == 0) {
            emptyView.show("暂没有活动", "");
        }
    }


    /*===================status popup============*/
    private QMUIPopup statusPopup;

    /**
     * The chosen position becomes statusIndex directly. The empty view switches to its loading
     * state and the list restarts at page 1 so the filtered result replaces the old one.
     */
    private void onStatusSelected(String[] data, AdapterView parent, View view, int position, long id) {
        tvStatus.setText(data[position]);
        statusPopup.dismiss();
        statusIndex = position;
        emptyView.show(true);
        // a new filter starts again from the first page
        pageNum = 1;
        loadData();
    }

    private int statusIndex = 0;

    public void showStatusPopup(View v) {
        // The popup and its list are built on the first tap and reused afterwards, so later taps
        // just show the same popup again.
        if (statusPopup == null) {
            final String[] data = {"全部", "报名中", "活动中", "已结束"};
            List<String> list = new ArrayList<>();
            Collections.addAll(list, data);
            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.home_item_popup, list);
            statusPopup = QMUIPopups.listPopup(getContext(), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(180f), adapter, (parent, view, position, id) -> {
                onStatusSelected(data, parent, view, position, id);
            });
            statusPopup.animStyle(QMUIPopup.ANIM_AUTO);
        }
        statusPopup.show(v);
    }

    /*=========type popup============*/
    private int typeIndex = 0;

    private QMUIPopup typePopup;

    /**
     * Works like the status filter: 官方 at position 1 sends pubType 1, and paging restarts at page
     * 1.
     */
    private void onTypeSelected(String[] data, AdapterView parent, View view, int position, long id) {
        tvType.setText(data[position]);
        typeIndex = position;
        typePopup.dismiss();
        // a new filter starts again from the first page
        pageNum = 1;
        loadData();
    }

    public void showTypePopup(View v) {
        if (typePopup == null) {
            final String[] data = {"全部", "官方", "管家", "物业"};
            List<String> list = new ArrayList<>();
            Collections.addAll(list, data);
            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.home_item_popup, list);
            typePopup = QMUIPopups.listPopup(getContext(), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(180f), adapter, (parent, view, position, id) -> {
                onTypeSelected(data, parent, view, position, id);
            });
            typePopup.animStyle(QMUIPopup.ANIM_AUTO);
        }
        typePopup.show(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_active_fragment;
    }

    @Override
    protected void initView() {
        tvType.setText("全部");
        tvStatus.setText("全部");
        rvActive.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActive.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new ActiveAdapter();
        rvActive.setAdapter(adapter);

        // The clicked card's id comes from ActiveAdapter.getItemId, which is the ActiveResult id,
        // cast to int for the detail route.
        adapter.setOnItemClickListener((adapter1, view, position) -> ARouter.getInstance()
                    .build("/activity/eventdetail")
                    .withInt("id", (int) adapter1.getItemId(position))
                    .navigation());

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    private boolean needRefresh = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Only code 1 marks the list stale. The reload waits until onSupportVisible instead of running
     * while the page may be hidden.
     */
    @Subscribe
    public void onGlobalEvent(GlobalEvent event) {
        if (event.getCode() == 1) {
            needRefresh = true;
        }
    }

    @Subscribe
    public void onActiveEvent(ActiveEvent event) {
        LogUtils.d("event------------------>" + GsonUtils.toJson(event));
        if (event.getCode() == 1) {
            adapter.updateJoinNum((Integer) event.getExt(), true);
        } else {
            adapter.updateJoinNum((Integer) event.getExt(), false);
        }
    }

    @OnClick({R.id.tv_status, R.id.tv_type})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                showStatusPopup(view);
                break;
            case R.id.tv_type:
                showTypePopup(view);
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (needRefresh) {
            needRefresh = false;
            pageNum = 1;
            loadData();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects presenter with a HomeModule bound to this fragment as the view. loadData depends
        // on presenter, so it must not run before this.
        super.setupFragmentComponent(appComponent);
        HomeActiveComponentImpl.builder()
                .setAppComponent(appComponent)
                .setHomeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showActives(List<? extends ActiveResult> communityActiveResults) {
        emptyView.hide();
        // A load-more response is appended. A short page, say 4 of 10, marks the end so load more
        // is no longer offered, while a full page of 10 leaves it open. Any other response
        // replaces the whole list and ends the refresh animation.
        if (loadingMore) {
            loadingMore = false;
            adapter.addData((List) communityActiveResults);
            if (communityActiveResults.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            adapter.setList((List) communityActiveResults);
            refreshLayout.finishRefresh();
        }
        checkEmptyView();
    }

    @Override
    public void showActiveDetail(ActiveResult communityActiveDTO) {

    }

    @Override
    public void onTaskErr(int what) {
        super.onTaskErr(what);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
        }
        checkEmptyView();
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        emptyView.show(true);
        loadData();
    }
}
