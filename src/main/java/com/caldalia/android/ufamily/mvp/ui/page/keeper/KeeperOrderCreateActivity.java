/*
 * Lets the user book a service with a keeper. The router fills keeperId, serviceId, serviceName
 * and the optional time window from the launching request. The screen shows the service name and,
 * when both times exist, the window. The user enters an address and picks a visit time, kept as
 * formatted text in appointTime, and submit validates everything before asking the presenter to
 * place the order. On success for action 120 the screen closes with RESULT_OK after 1.5 seconds,
 * which the order history uses to reload.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.KeeperComponent;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/keeper/order/create/activity")
public class KeeperOrderCreateActivity extends BaseMvpActivity<KeeperPresenter> implements KeeperView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_time_msg)
    TextView tvTimeMsg;

    /**
     * Supplied by the launcher; the index fragment passes 0 if its keeper is not loaded yet, which
     * submit rejects.
     */
    @Autowired
    int keeperId;

    @Autowired
    int serviceId;

    @Autowired
    String serviceName;

    /**
     * Only the index grid sends the times. The history screen's repeat-order route leaves both
     * unset, so the window line stays hidden.
     */
    @Autowired
    String startTime;

    @Autowired
    String endTime;

    /**
     * Null until a time is picked; submit refuses to send an order without it.
     */
    private String appointTime;


    @Override
    protected int getLayoutId() {
        // Fills the Autowired fields from the launching intent. initView and submit read them, so
        // this call has to come before either.
        ARouter.getInstance().inject(this);
        return R.layout.activity_keeper_order_create;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        tvServiceName.setText(serviceName);
        // Both bounds are needed to show the window; with one missing, the message view keeps its
        // layout visibility.
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
            tvTimeMsg.setVisibility(View.VISIBLE);
            tvTimeMsg.setText(String.format("可预约时间:%s-%s", startTime, endTime));
        }
    }

    @OnClick(R.id.container_left)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        KeeperComponent
                .builder()
                .appComponent(appComponent)
                .keeperModule(new KeeperModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.container_time)
    void pickTime() {
        KeyboardUtils.hideSoftInput(this);
        // The picker allows times from now up to one year ahead.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> { //选中事件回调
            onTimeSelected(date, v);
        });
        pvTime.setRangDate(Calendar.getInstance(), endDate);
        pvTime.isDialog(true);
        pvTime.setCancelColor(ContextCompat.getColor(this, R.color.service_picker_cancel));
        // Touching outside the dialog does not dismiss it; the user must confirm or cancel.
        pvTime.setOutSideCancelable(false);
        pvTime.setLineSpacingMultiplier(1.8f);
        pvTime.setSubmitColor(ContextCompat.getColor(this, com.hyphenate.easeui.R.color.app_color_theme));
        // Shows year, month, day, hour and minute columns and hides seconds.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.build().show();
    }

    private void onTimeSelected(Date date, View v) {
        //选中事件回调
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvAppointTime.setText(format.format(date.getTime()));
        // Read back from the label so the submitted value is exactly the text the user sees.
        appointTime = tvAppointTime.getText().toString();

    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Checks run in this order and stop at the first failure: keeper, service, address, then
        // time, each with its own message.
        if (keeperId <= 0) {
            showMessage("管家信息获取失败!");
            return;
        }
        if (serviceId <= 0) {
            showMessage("服务信息获取失败!");
            return;
        }

        String input = etInput.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
        if (StringUtils.isEmpty(input.trim())) {
            showMessage("请填写地址信息");
            return;
        }
        if (StringUtils.isEmpty(appointTime)) {
            showMessage("请选择上门时间");
            return;
        }
        presenter.placeOrder(keeperId, serviceId, appointTime, input);
    }

    @Override
    public void showKeeper(KeeperResult keeper) {

    }

    @Override
    public void showKeeperList(List<KeeperResult> keepers) {

    }


    @Override
    public void showKeeperOrders(List<KeeperOrderResult> orders) {

    }

    @Override
    public void onTaskSuccess(int action) {
        super.onTaskSuccess(action);
        // Only action 120 closes the screen, and the 1.5 second delay keeps it up briefly before
        // it goes.
        if (action == 120) {

            new Handler().postDelayed(() -> {
                finishWithSuccess();
            }, 1500);
        }
    }

    private void finishWithSuccess() {
        // RESULT_OK lets a caller that started this screen for a result refresh its list, such as
        // the order history with request code 10.
        setResult(RESULT_OK);
        finish();
    }
}
