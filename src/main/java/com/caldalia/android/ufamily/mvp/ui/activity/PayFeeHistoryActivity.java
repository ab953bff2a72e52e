/*
 * Shows the user's fee payment history as a list filtered by fee type and by month. Picking a
 * month or a type stores the choice in queryDate or typeIndex and then calls refreshLayout.a().
 * queryPayFees runs from the listener passed to refreshLayout in initView and sends both values to
 * the presenter, using today's date when no month has been picked. The presenter answers through
 * showPayFeeList or showMessage, which fill the adapter or clear it and update the empty view.
 * Tapping a row opens the detail screen with that row's PayFeeResult as the serializable extra
 * "result".
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.contract.view.PayFeeView;
import com.caldalia.android.ufamily.dagger.component.PayFeeComponent;
import com.caldalia.android.ufamily.di.module.ActivityModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeResult;
import com.caldalia.android.ufamily.mvp.presenter.PayFeePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.PayFeeHistoryAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Opened by the history link in PayFeeHomeActivity. It implements PayFeeView so the injected
 * presenter can send its results back to this screen.
 */
@Route(path = "/activity/payfeehistory")
public class PayFeeHistoryActivity extends BaseSwipeBackActivity<PayFeePresenter>
        implements PayFeeView {
    @BindView(R.id.toolbar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.qmuiEmptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_type)
    TextView tvType;
    private PayFeeHistoryAdapter adapter;

    /**
     * Position chosen in the checkType popup: 0 for all, 1 for property fee, 2 for parking fee. It
     * is sent to the presenter unchanged.
     */
    int typeIndex = 0;
    /**
     * Empty until a month is picked or the first query runs; after that it holds a yyyy-MM-dd date
     * string.
     */
    String queryDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payfee_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        qmuiTopBar.a("缴费记录");
        qmuiTopBar.a().setOnClickListener(v -> onBackPressedSupport());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new PayFeeHistoryAdapter();
        recyclerView.setAdapter(adapter);
        // The tapped PayFeeResult is passed under the key "result", the same key the detail
        // screen's injector reads back with getSerializableExtra.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ARouter.getInstance().build("/activity/payfeehistorydetail").withSerializable("result"
                    , adapter.getItem(position)).navigation();
        });

        refreshLayout.a();
        // Each time this listener fires, it reloads with the current type and date and puts the
        // empty view into its loading state.
        refreshLayout.a((d_2) layout -> {
            queryPayFees();
            emptyView.setLoadingShowing(true);
        });
    }

    private void queryPayFees() {
        // A query with no picked month uses today's date. Because the field itself is assigned
        // rather than a local, that date is kept for every later query.
        if (StringUtils.isEmpty(queryDate)) {
            queryDate = TimeUtils.date2String(new Date(),
                    new SimpleDateFormat("yyyy-MM-dd"));
        }
        // The presenter receives the raw popup index and the full date string, day included, not
        // just the month.
        presenter.loadPayFeeRecords(typeIndex, queryDate);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onPayInfo(PayInfo result) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // This runs both for messages from the presenter and for the empty-result branch of
        // showPayFeeList, so both paths make the same refreshLayout and emptyView calls.
        refreshLayout.d();
        super.showMessage(message);
        emptyView.a();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity in ActivityModule and injects it. queryPayFees
        // dereferences presenter, so it depends on this injection having run.
        PayFeeComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    public void showPayFeeListResults(List<PayFeeListResult> result) {

    }

    @Override
    public void showPayFeeList(List<PayFeeResult> list) {
        refreshLayout.d();
        // list must not be null, because size() is read directly. A non-empty list replaces the
        // adapter's data through setNewData; an empty list goes through adapter.q() and then shows
        // the "no bills found" message.
        if (list.size() > 0) {
            emptyView.a();
            adapter.setNewData(list);
        } else {
            adapter.q();
            showMessage("没有查询到账单");
        }
    }

    @OnClick(R.id.ll_month)
    void checkMonth() {
        // The picker's callback receives the chosen date and updates both the label and the query
        // date before asking for a reload.
        com.bigkoo.pickerview.b.b pvTime =
                new com.bigkoo.pickerview.b.b(this, (date, v) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.MONTH counts from zero, so a date in March gives 2 and the label
                    // reads 3月.
                    int month = calendar.get(Calendar.MONTH);
                    tvMonth.setText(String.format("%d月", month+1));
                    // The whole picked date, day included, becomes the query date, while the label
                    // shows only the month.
                    queryDate = TimeUtils.date2String(date,
                            new SimpleDateFormat("yyyy-MM-dd"));
                    refreshLayout.a();
                });
        pvTime.a(new boolean[]{true, true, false, false, false, false});
        pvTime.a(ContextCompat.getColor(this, R.color.text_color));
        pvTime.b(ContextCompat.getColor(this, R.color.app_color_theme));
        pvTime.b(true);
        pvTime.a(true);
        pvTime.a().j();
    }

    @OnClick(R.id.ll_type)
    void checkType() {
        // The position in this array becomes typeIndex, so reordering these entries changes what
        // is sent to the presenter.
        String[] data = new String[]{"全部","物业费","停车费"};
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        //将listPopupWindow提示的选项关联上适配器
        listPopupWindow.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, data));
        // The popup is a fixed 100dp wide, converted to pixels, and its height wraps the three
        // entries.
        listPopupWindow.setWidth(ConvertUtils.dp2px(100));
        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(findViewById(R.id.ll_type));
        // setDropDownGravity only exists from API 19 (KitKat), so older devices keep the default
        // alignment under the anchor.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            listPopupWindow.setDropDownGravity(Gravity.CENTER_HORIZONTAL);
        }
        listPopupWindow.setVerticalOffset(ConvertUtils.dp2px(2));
        // Modal, so the popup takes touch and key input while it is shown.
        listPopupWindow.setModal(true);

        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // The type is stored before refreshLayout.a() is called, so a query started afterwards
            // sees the new choice.
            typeIndex = position;
            tvType.setText(data[position]);
            refreshLayout.a();
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }
}
