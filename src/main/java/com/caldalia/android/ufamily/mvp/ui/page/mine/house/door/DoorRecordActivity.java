/*
 * Lists door-opening records for one month, twelve per page, in a pull-to-refresh list. Refresh
 * and load-more both go through loadRecords with the shared queryMonth, pageIndex and pageSize.
 * The loadingMore flag records which request is pending, so showDoorAccessRecords can replace or
 * append the rows and onTaskErr can undo a failed page step. Picking a month rewrites queryMonth
 * and triggers a refresh from page 1.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 查询记录
 */
@SuppressWarnings("all")
@Route(path = "/door/record/activity")
public class DoorRecordActivity extends BaseMvpActivity<MyHousePresenter> implements MyHouseView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    private DoorRecordAdapter adapter;
    /**
     * Pages start at 1: onRefresh resets to 1 and onLoadMore advances the page before requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 12;

    /**
     * True only while a load-more request is outstanding; it decides how the next result or error
     * is handled.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_record;
    }

    /**
     * Starting value; initView replaces it with the current month.
     */
    private String queryMonth = "2020-06";

    private void loadRecords() {
      presenter.loadDoorRecords(queryMonth, pageIndex, pageSize);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("开门记录");

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, hence the +1, and the month is not zero-padded, so June 2020
        // becomes "2020-6".
        queryMonth = String.format("%s-%s", year, month+1);
        tvDate.setText(String.format("%s年%s月", year, month + 1));
        tvDate.setOnClickListener(view -> onDateClick(view));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载更多事件
                loadingMore = true;
                // Incremented before the request; onTaskErr subtracts it again if the page fails.
                pageIndex += 1;
                loadRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新事件
                loadingMore = false;
                pageIndex = 1;
                loadRecords();
            }
        });
        adapter = new DoorRecordAdapter();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(1));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the empty view in its loading state until the first result or error replaces it.
        emptyView.show(true);
        loadRecords();
    }

    @OnClick(R.id.ivBack)
    void onBackClick() {
        onBackPressedSupport();
    }

    private void onDateClick(View view) {
        showMonthPicker();
    }

    private void onMonthPicked(Date date, View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int yearval = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        tvDate.setText(String.format("%s年%s月", yearval, month + 1));
        queryMonth = String.format("%s-%s", yearval, month+1);
        // autoRefresh runs onRefresh, which resets to page 1 and loads the new month.
        refreshLayout.autoRefresh();
    }

    private void showMonthPicker() {
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> onMonthPicked(date, v));
        // Only the year and month columns are shown, and isCyclic lets those wheels wrap around.
        pickerView.setType(new boolean[]{true, true, false, false, false, false});
        pickerView.setCancelColor(ContextCompat.getColor(this, R.color.alpha_50_white));
        pickerView.setSubmitColor(ContextCompat.getColor(this, R.color.app_color_theme));

        pickerView.setOutSideCancelable(true);
        pickerView.isCyclic(true);

        pickerView.build().show();
    }

    @Override
    public void showDoorAccessRecords(List<DoorAccessRecordResult> records) {
        emptyView.hide();
        // Load-more results are appended; all other results replace the list.
        if (loadingMore) {
            loadingMore = false;
            adapter.addData(records);
            // A short page marks the end: with pageSize 12, a page of 7 records stops further
            // loading, while exactly 12 leaves it on.
            if (pageSize > records.size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            refreshLayout.finishRefresh(true);
            adapter.setList(records);
        }
        // Checked after both paths, so an empty first page or an empty month shows the no-records
        // text.
        if (adapter.getData().isEmpty()) {
            emptyView.show("", "没有查询到记录!");
        }
    }

    @Override
    public void showDoorAccessDevice(DoorAccessDeviceResult deviceResults) {

    }

    @Override
    public void showCount(Integer count) {

    }

    @Override
    public void showHouses(List<MyHouseResult> houses) {

    }

    @Override
    public void showHouseMembers(List<MyHouseMemberResult> members) {

    }

    @Override
    public void onTaskErr(int errType) {
        super.onTaskErr(errType);
        // Rolling back the page step makes the next load-more ask for the same page again.
        if (loadingMore) {
            loadingMore = false;
            pageIndex -= 1;
        }
        // Both are finished because the failed request may have come from either gesture.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // The error text shows only while no record is listed.
        if (adapter.getData().isEmpty()) {
            emptyView.show("", "查询数据异常!!!");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Same Dagger setup as the door screen, injecting the presenter that loadRecords calls.
        MineComponent.Builder builder = MineComponent.builder();
        builder.appComponent(appComponent);
        builder.mineModule(new MineModule(this));
        builder.build().inject(this);
    }
}
