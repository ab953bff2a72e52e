/*
 * Lists the user's past fee payments for one month and fee type, with pull-to-refresh. The month
 * picker and the type popup store selectedDate and typeIndex and call autoRefresh. onRefresh then
 * fills in today's date if none was picked, shows loading and asks the presenter for records.
 * showPayFeeRecords fills or clears the list, and showMessage is overridden so that any message
 * also ends the refresh. Tapping a row opens the detail route with that record.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.community.PropertyFeeView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.PayFeeHistoryAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/payfeehistory")
public class PayFeeHistoryActivity extends BaseSwipeBackActivity<PayFeePresenter> implements PropertyFeeView {

    @BindView(R.id.toolbar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Built in initData; row taps read the tapped record from it.
     */
    private PayFeeHistoryAdapter adapter;
    @BindView(R.id.container_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.qmui_empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * A yyyy-MM-dd string passed to loadPayFeeRecords. It stays empty until a month is picked or
     * until ensureDefaultDate fills in today's date.
     */
    String selectedDate = "";
    /**
     * The position picked in the type popup (0 "全部", 1 "物业费", 2 "停车费"), which is the fee type
     * asked for (0 for all).
     */
    int typeIndex = 0;

    @OnClick(R.id.container_month)
    void checkMonth() {

        TimePickerBuilder monthPicker = new TimePickerBuilder(this, (date, v) -> onMonthPicked(date, v));
        // Only year and month are shown: the six flags are year, month, day, hour, minute and
        // second.
        monthPicker.setType(new boolean[]{true, true, false, false, false, false});
        monthPicker.setCancelColor(ContextCompat.getColor(this, R.color.service_picker_cancel));
        monthPicker.setSubmitColor(ContextCompat.getColor(this, com.caldalia.android.ufamily.R.color.app_color_theme));
        monthPicker.setOutSideCancelable(true);
        monthPicker.isDialog(true);
        monthPicker.build().show();
    }

    /**
     * Calendar.MONTH counts from 0, so month index 6 shows as "7月". The full picked date is stored
     * as yyyy-MM-dd, and autoRefresh reruns onRefresh with it.
     */
    private void onMonthPicked(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        tvMonth.setText(String.format("%d月", (month + 1)));
        selectedDate = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.container_type)
    void checkType() {
        final String[] list = new String[]{"全部", "物业费", "停车费"};
        final ListPopupWindow window = new ListPopupWindow(this);
        ListAdapter listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        window.setAdapter(listAdapter);
        // The popup is 100dp wide and opens 2dp below container_type; modal mode keeps touches
        // from reaching the views behind it.
        window.setWidth(ConvertUtils.dp2px(100f));
        window.setHeight(ListPopupWindow.WRAP_CONTENT);
        window.setAnchorView(findViewById(R.id.container_type));
        // setDropDownGravity exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setDropDownGravity(Gravity.CENTER_HORIZONTAL);
        }
        window.setVerticalOffset(ConvertUtils.dp2px(2));
        window.setModal(true);
        window.setOnItemClickListener((parent, view, position, id) -> onTypeSelected(list, window, parent, view, position, id));
        window.show();
    }

    /**
     * position indexes the same array given to the adapter, so labels and order stay in step. The
     * choice is kept as typeIndex and shown as tvType's text.
     */
    private void onTypeSelected(String[] list, ListPopupWindow window, AdapterView<?> parent, View view, int position, long id) {
        typeIndex = position;
        tvType.setText(list[position]);
        // onRefresh reads typeIndex, so the new value is already set when the refresh starts.
        refreshLayout.autoRefresh();
        window.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fee_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        qmuiTopBar.setTitle("缴费记录");
        // The back button goes through onBackPressedSupport rather than finish.
        qmuiTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new PayFeeHistoryAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        // Every refresh, whether from a pull or from autoRefresh, goes through onRefresh.
        refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
        // Starts the first load at once, so today's date and type 0 (all) are requested without
        // any user action.
        refreshLayout.autoRefresh();
    }

    @Override
    public void post(Runnable runnable) {

    }

    /**
     * All view set-up is done in initData instead.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build().inject(this);
    }

    /**
     * The records of the month and type asked for; none shows a message (which ends the refresh).
     */
    @Override
    public void showPayFeeRecords(List<PayFeeResult> records) {
        // The refresh ends first for both outcomes. With records, the empty view is hidden and the
        // list replaced; with none, setList(null) removes old rows before the message is shown.
        refreshLayout.finishRefresh();
        if (records.size() > 0) {
            emptyView.hide();
            adapter.setList(records);
        } else {
            adapter.setList(null);
            showMessage("没有查询到账单");
        }
    }

    /**
     * This screen only shows records, so the fee-list and payment callbacks of PropertyFeeView do
     * nothing here.
     */
    @Override
    public void showPropertyFees(List<PropertyFeeResult> data) {
    }

    @Override
    public void showPaymentStatistics(Map<String, Object> map) {
    }

    @Override
    public void showPaymentSummary(Map<String, Object> map) {
    }

    /**
     * Overridden so that any message also ends the refresh and hides the loading view; otherwise a
     * request that ends in a message would leave the spinner running.
     */
    @Override
    public void showMessage(@NonNull String msg) {
        refreshLayout.finishRefresh();
        super.showMessage(msg);
        emptyView.hide();
    }

    private void onBackClicked(View v) {
        onBackPressedSupport();
    }

    /**
     * Reads the tapped record from the activity's adapter field and passes it as the Serializable
     * extra "result" to the detail route.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/activity/payfeehistorydetail")
                .withSerializable("result", this.adapter.getItem(position))
                .navigation();
    }

    /**
     * Asks for the records of the picked month and type and sets the loading state; the records,
     * or showMessage, clear it.
     */
    private void onRefresh(RefreshLayout refresh) {
        // Runs before the request, so the first automatic load sends today's date instead of an
        // empty string.
        ensureDefaultDate();
        emptyView.setLoadingShowing(true);
        presenter.loadPayFeeRecords(typeIndex, selectedDate);
    }

    private void ensureDefaultDate() {
        // Only an empty value is replaced, so a picked month is kept across later refreshes.
        if (StringUtils.isEmpty(selectedDate)) {
            selectedDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
        }
    }
}
