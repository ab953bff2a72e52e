/*
 * Order-confirmation screen for one service: it shows the service, quantity, prices, address,
 * visit time and remarks, then creates and pays the order. Submitting calls presenter.createOrder.
 * showCreatedOrder stores orderId and orderNum and calls payOrder with the chosen payType.
 * showPayResult then passes the returned map as JSON to Alipay or WeChat. Alipay's status is
 * checked in handleAlipayResult and WeChat's arrives through onPayEvent; both success paths open
 * the result page with the stored order data and serviceTimeText. Address and remarks come back
 * from other screens through onActivityResult under request codes 101 and 102.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderCreateParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderPayParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderCreateResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.widget.AmountJJLayout;
import com.caldalia.android.ufamily.utils.PhoneUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.jaaksi.pickerview.picker.TimePicker;

@Route(path = "/order/create/activity")
public class OrderCreateActivity extends BaseMvpActivity<OrderCreatePresenter> implements OrderCreateView {
    /**
     * Day label the time picker's formatter uses for dates other than today.
     */
    public static final SimpleDateFormat dateFormatDayWeek = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    public static final SimpleDateFormat dateFormatDayHourMinute = new SimpleDateFormat("MM月dd日(E) HH:mm", Locale.CHINA);
    /**
     * initView appends ":30" or ":00" to this hour-only text for the default visit, and ":30:00"
     * or ":00:00" to dateTimeFormat's output to build the request time.
     */
    public static final SimpleDateFormat dateFormatDayHour = new SimpleDateFormat("MM月dd日(E) HH", Locale.CHINA);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address_pick)
    TextView tvAddressPick;
    @BindView(R.id.cl_address_detail)
    ViewGroup containerAddressDetail;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.amount_layout)
    AmountJJLayout mAmountJJLayout;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_fee_avg)
    TextView tvFeeAvg;
    @BindView(R.id.tv_fee_actual)
    TextView tvFeeActual;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.cb_pay_wechat)
    CheckBox cbPayWechat;
    @BindView(R.id.cb_pay_alipay)
    CheckBox cbPayAlipay;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Service being ordered, injected from the "params" extra; its id and charges drive the
     * request and every price shown.
     */
    @Autowired
    ServiceResult.ServiceInfo serviceInfo;
    /**
     * Quantity, 1 unless the "count" extra says otherwise; updatePriceByCount keeps it in step
     * with the amount widget.
     */
    @Autowired
    int count = 1;

    /**
     * Null until the default address loads or the user picks one; submit stops with a message
     * while it is null.
     */
    private MyAddressResult address;
    /**
     * Request visit time, set by initView and replaced by each date the picker returns.
     */
    private String appointmentTime;
    private String remarks;

    /**
     * Order identity saved by showCreatedOrder and passed on to the result page after payment
     * succeeds.
     */
    private int orderId;
    private String orderNum;
    private String serviceTimeText;

    // 默认选择微信支付
    private int payType = 2;

    /**
     * Stores the new quantity and rewrites all three price labels with charges × count; charges 25
     * and count 3 give 75, printed as "¥75" because "#.##" drops a zero fraction, while any other
     * fraction keeps at most two decimals.
     */
    private void updatePriceByCount(DecimalFormat df, int count) {
        this.count = count;
        tvPrice.setText(String.format("¥%s", df.format(serviceInfo.getCharges() * count)));
        tvFeeAvg.setText(String.format("¥%s", df.format(serviceInfo.getCharges() * count)));
        tvFeeActual.setText(String.format("¥%s", df.format(serviceInfo.getCharges() * count)));
    }

    /**
     * Runs Alipay's payV2 with the sign string from the parsed result and emits the SDK's result
     * map wrapped in PayResult; payByAlipay runs this on the io scheduler so the blocking call
     * stays off the main thread.
     */
    private void payWithAlipay(AlipayResult result, ObservableEmitter<PayResult> emitter) throws Exception {
        PayTask payTask = new PayTask(OrderCreateActivity.this);
        Map<String, String> alipayResult = payTask.payV2(result.getSign(), true);
        emitter.onNext(new PayResult(alipayResult));
    }

    private void handleAlipayResult(PayResult result) throws Exception {
        // Status "9000" counts as paid and opens the result page, "6001" shows a cancel message,
        // and any other status is shown with its code.
        if ("9000".equals(result.getResultStatus())) {
            navigateToResult();
        } else if ("6001".equals(result.getResultStatus())) {
            showMessage("支付取消");
        } else {
            showMessage("支付失败:" + result.getResultStatus());
        }
    }

    /**
     * Picker callback: stores the chosen date as appointmentTime and reformats it into
     * serviceTimeText, which the label shows with the "上门" suffix.
     */
    private void onServiceTimePicked(TimePicker picker, Date date) {
        appointmentTime = TimeUtils.date2String(date);
        String timeText = String.format("%s上门", (serviceTimeText = dateFormatDayHourMinute.format(date)));
        // The view binding's unbind sets tvServiceTime to null, so a callback arriving after that
        // must not touch it.
        if (tvServiceTime != null) {
            tvServiceTime.setText(timeText);
        }
    }

    /**
     * Opens the result page with a fixed type 1, the ids saved by showCreatedOrder and the
     * visit-time text.
     */
    private void navigateToResult() {
        ARouter.getInstance()
                .build("/order/result/activity")
                .withInt("type", 1)
                .withInt("orderId", orderId)
                .withString("orderNo", orderNum)
                .withString("appointmentTime", serviceTimeText)
                .navigation();
    }

    /**
     * The payment map arrives as JSON text and is parsed into AlipayResult; an error thrown while
     * paying or while handling the result shows a generic failure message.
     */
    private void payByAlipay(String json) {
        AlipayResult result = GsonUtils.fromJson(json, AlipayResult.class);
        subscribe(Observable.create((ObservableEmitter<PayResult> emitter) -> payWithAlipay(result, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((PayResult payResult) -> handleAlipayResult(payResult), throwable -> showMessage("支付失败")));
    }

    /**
     * Parses the JSON into PayInfo and sends its request to the WeChat app if it is installed,
     * otherwise shows a not-installed tip; the payment outcome is not seen here and is handled by
     * onPayEvent.
     */
    private void payByWechat(String json) {
        PayInfo payReq = GsonUtils.fromJson(json, PayInfo.class);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxapi.isWXAppInstalled()) {
            wxapi.sendReq(payReq.getPayReq());
        } else {
            showMessage(getString(R.string.tips_wx_not_installed));
        }
    }

    /**
     * Keeps the address and switches between the pick prompt and the detail block, with a null
     * address bringing back the prompt; the phone number is shown through PhoneUtils.maskPhone.
     */
    private void updateAddress(MyAddressResult addressResult) {
        this.address = addressResult;

        if (address != null) {
            tvAddressPick.setVisibility(View.GONE);
            containerAddressDetail.setVisibility(View.VISIBLE);

            tvAddressDetail.setText(String.format("%s %s", address.getDetailAddress(), address.getBuildingNumber()));
            tvAddressPhone.setText(String.format("%s %s", address.getConsigneeName(), PhoneUtils.maskPhone(address.getPhone())));
        } else {
            tvAddressPick.setVisibility(View.VISIBLE);
            containerAddressDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a picker whose range runs from 2 hours to 5 days after now; at 14:10, for example, the
     * range passed in starts at 16:10.
     */
    private void showTimePicker() {
        long now = System.currentTimeMillis();
        long min = now + 2 * 3600 * 1000;
        long max = now + 5 * 24 * 3600 * 1000L;

        TimePicker.Builder builder = new TimePicker.Builder(this, 96, this::onServiceTimePicked);
        builder.setContainsStarDate(true);
        builder.setFormatter(new TimePicker.DefaultFormatter() {
            @Override
            public CharSequence format(TimePicker picker, int type, int value, long date) {
                // For this entry type the label reads "今天" when the date is today and uses
                // dateFormatDayWeek otherwise; every other type keeps the default text.
                if (type == 32) {
                    return TimeUtils.isToday(date) ? "今天" : dateFormatDayWeek.format(date);
                }
                return super.format(picker, type, value, date);
            }
        });
        builder.setTimeMinuteOffset(30);
        builder.setRangDate(min, max);
        builder.create().show();
    }

    @Override
    public void showPayResult(Map<String, Object> map) {
        // Loading was shown at submit and is hidden here before the payment SDK takes over;
        // payType 1 goes to Alipay and any other value to WeChat.
        hideLoading();

        if (payType == 1) {
            payByAlipay(GsonUtils.toJson(map));
        } else {
            payByWechat(GsonUtils.toJson(map));
        }
    }

    @Override
    public void showCreatedOrder(OrderCreateResult params) {
        // Saves the order identity for navigateToResult, then requests payment parameters for the
        // current payType; the reply comes back in showPayResult.
        orderId = params.getOrderId();
        orderNum = params.getOrderNum();

        // 调用支付api
        OrderPayParams payParams = new OrderPayParams();
        payParams.setOrderId(params.getOrderId());
        payParams.setOrderNum(params.getOrderNum());
        payParams.setPayType(payType);
        presenter.payOrder(payParams);
    }

    @Override
    public void showAddress(MyAddressResult result) {
        updateAddress(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the address picker and 102 the remarks screen, both started from onViewClick; a
        // cancelled result or missing data leaves state untouched.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                updateAddress((MyAddressResult) data.getSerializableExtra("addr"));
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                remarks = data.getStringExtra("remarks");
                if (!StringUtils.isEmpty(remarks)) {
                    tvRemarks.setText(remarks);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.ib_back})
    void onBackClick() {
        onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isSuccess()) {
            navigateToResult();
        } else {
            showMessage(event.getDesc());
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.cl_address_default, R.id.container_service_time, R.id.container_remarks, R.id.btn_pay_wechat, R.id.btn_pay_alipay, R.id.tv_submit})
    void onViewClick(View view) {
        switch (view.getId()) {
            // The two pay buttons keep payType and both check boxes in sync: 2 for WeChat, 1 for
            // Alipay, matching the branch in showPayResult.
            case R.id.btn_pay_wechat:
                // 微信支付
                payType = 2;
                cbPayAlipay.setChecked(false);
                cbPayWechat.setChecked(true);
                break;
            case R.id.btn_pay_alipay:
                // 支付宝支付
                payType = 1;
                cbPayAlipay.setChecked(true);
                cbPayWechat.setChecked(false);
                break;
            case R.id.cl_address_default:
                ARouter.getInstance()
                        .build("/userinfo/address/activity")
                        .withBoolean("isPick", true)
                        .navigation(this, 101);
                break;
            case R.id.container_service_time:
                showTimePicker();
                break;
            case R.id.container_remarks:
                ARouter.getInstance()
                        .build("/order/remarks/activity")
                        .navigation(OrderCreateActivity.this, 102);
                break;
            case R.id.tv_submit:
                // The address is the only thing checked before sending; the visit time from
                // initView or the picker and the current count are sent as they are.
                if (address == null) {
                    showMessage("请选择服务地址");
                    return;
                }

                OrderCreateParams params = new OrderCreateParams();
                params.setAddressId(address.getId());
                params.setAppointmentTime(appointmentTime);
                params.setNum(count);
                params.setRemarks(remarks);
                params.setServiceParameterId(serviceInfo.getId());

                presenter.createOrder(params);
                showLoading("正在请求...");

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // 绑定路由器
        ARouter.getInstance().inject(this);
        // 绑定布局文件
        return R.layout.activity_order_create;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadDefaultAddress();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("提交订单");

        // Without serviceInfo nothing below runs, so the count, prices, count listener and default
        // visit time all stay unset.
        if (this.serviceInfo == null) {
            return;
        }

        LogUtils.d("params-------------->" + GsonUtils.toJson(serviceInfo));
        mAmountJJLayout.setCount(count);
        tvServiceType.setText(serviceInfo.getParameterName());

        final DecimalFormat df = new DecimalFormat("#.##");
        tvPrice.setText(String.format("¥%s", df.format(serviceInfo.getCharges() * count)));
        tvFeeAvg.setText(String.format("¥%s", df.format(serviceInfo.getCharges() * count)));
        tvFeeActual.setText(String.format("¥%s", df.format(serviceInfo.getCharges() * count)));
        tvServicePrice.setText(String.format("¥%s", serviceInfo.getChargesStr()));

        mAmountJJLayout.setOnCountChangedListener(count -> {
            updatePriceByCount(df, count);
        });

        int minute = TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.MINUTE);
        // Rounds the default visit up to a half hour at least 2 hours ahead: minute 1–30 takes now
        // + 2 h with ":30", and minute 0 or 31–59 takes now + 3 h with ":00"; at 14:10 this gives
        // 16:30, while 14:45 and 14:00 both give 17:00.
        long appointmentTime = minute > 0 && minute <= 30 ? (System.currentTimeMillis() + 7200000) : (System.currentTimeMillis() + 7200000 + 3600000);
        String hour = dateFormatDayHour.format(appointmentTime);
        String time = dateTimeFormat.format(appointmentTime);

        if (minute > 0 && minute <= 30) {
            serviceTimeText = String.format("%s:30", hour);
            this.appointmentTime = String.format("%s:30:00", time);
        } else {
            serviceTimeText = String.format("%s:00", hour);
            this.appointmentTime = String.format("%s:00:00", time);
        }

        tvServiceTime.setText(String.format("%s上门", serviceTimeText));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the order component on the app component with an OrderModule holding this
        // activity, and injects this activity's dependencies through it.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }
}
