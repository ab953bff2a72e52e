/*
 * Shows one order's details, keyed by the orderId extra, and runs the actions a user can take on
 * it: pay, cancel, refund, delete, rebook, review and chat with the keeper. initData asks the
 * presenter for the detail. showOrderDetail stores it in orderDetail, and bindOrderDetail fills
 * the views before updateStatusView picks the icon, labels and button handlers from refundStatus
 * and status. Actions either call the presenter, whose onTaskSuccess reloads or closes the screen,
 * or open other routed screens; refund and review results come back through onActivityResult and
 * reload the detail. Paying takes three steps: the user picks a method, the presenter returns pay
 * data, and showPayResult hands that data to Alipay or WeChat.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hyphenate.chat.EMClient;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.OrderEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderPayParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.caldalia.android.ufamily.utils.FormatUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens reach this page through this path and must pass a positive int orderId extra,
 * since initData refuses zero or below.
 */
@Route(path = "/order/detail/activity")
public class OrderDetailActivity extends BaseMvpActivity<OrderPresenter>  implements OrderView {

    /**
     * ARouter injection in getLayoutId fills this field; it stays 0 when the extra is missing, and
     * initData treats that as a bad order.
     */
    @Autowired
    int orderId;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_service_params_name)
    TextView tvServiceParamsName;
    @BindView(R.id.tv_service_params_price)
    TextView tvServiceParamsPrice;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.container_fee)
    ViewGroup containerFee;
    @BindView(R.id.tv_fee_total)
    TextView tvFeeTotal;
    @BindView(R.id.tv_fee_discount)
    TextView tvFeeDiscount;
    @BindView(R.id.tv_pay_fee_total)
    TextView tvPayFeeTotal;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_event_time_flag)
    TextView tvEventTimeFlag;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.btn_01)
    QMUIRoundButton btn01;
    @BindView(R.id.btn_02)
    QMUIRoundButton btn02;
    @BindView(R.id.btn_03)
    QMUIRoundButton btn03;
    @BindView(R.id.view_action_more)
    View viewActionMore;
    @BindView(R.id.tv_service_manager)
    TextView tvServiceManager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refunds_msg)
    TextView tvRefundsMsg;

    /**
     * showMorePopup builds this on first use, then reuses it on later taps, anchored to
     * viewActionMore.
     */
    private QMUIPopup morePopup;

    /**
     * Holds the unpaid-order countdown. navigateToPayResult disposes it so that, after a
     * successful payment, the countdown can no longer mark the order expired.
     */
    private Disposable countdownDisposable;

    /**
     * Holds the last detail the presenter delivered. Rebooking, refund, review and payment all
     * read this field, so they assume showOrderDetail has already run. The payType field below is
     * set when a pay method is picked and read when the pay data returns.
     */
    private OrderDetailResult orderDetail;

    // 1: 支付宝, 2: 微信
    private int payType = 0;

    @Override
    protected int getLayoutId() {
        // Injecting here fills orderId from the intent, so initData can check it.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or non-positive id shows an error and never reaches the presenter, so no
        // loading indicator is shown either.
        if (orderId <= 0) {
            showMessage("订单异常");
            return;
        }
        showLoading();
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the order component around this view so Dagger can supply the presenter that
        // loadData and the action methods call.
        DaggerOrderComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by navigateToRefund. A successful return from the refund
        // screen only needs a fresh detail.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                loadData();
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // 102 comes from navigateToEvaluate. After a review, the detail is reloaded and
            // OrderEvent(1, orderId) is posted for other listeners.
            loadData();
            EventBus.getDefault().post(new OrderEvent(1, orderId));
        }
    }

    @OnClick(R.id.back_click)
    void onBackClick() {
        onBackPressedSupport();
    }

    /**
     * EventBus delivers this on the main thread. A successful event opens the pay result page; a
     * failed one shows its description.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isSuccess()) {
            navigateToPayResult();
        } else {
            showMessage(event.getDesc());
        }
    }

    @Override
    public void showOrders(List<OrderResult> orders) {

    }

    @Override
    public void onTaskSuccess(int taskId) {
        super.onTaskSuccess(taskId);
        // Task ids 2 and 5 are handled the same way: show a loading message, post OrderEvent(1,
        // orderId) and reload. Id 4 reports the deletion, posts OrderEvent(10, orderId) and leaves
        // the screen 1.5 seconds later so the message stays readable. Other ids go only to the
        // base class.
        if (taskId == 2) {
            showLoading("正在更新");
            EventBus.getDefault().post(new OrderEvent(1, orderId));
            loadData();
        } else if (taskId == 4) {
            showMessage("订单已删除");
            EventBus.getDefault().post(new OrderEvent(10, orderId));
            new Handler().postDelayed(this::onBackPressedSupport, 1500);
        } else if (taskId == 5) {
            showLoading("正在更新");
            EventBus.getDefault().post(new OrderEvent(1, orderId));
            loadData();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResult detail) {
        // The detail is stored before binding because updateStatusView and the click handlers read
        // the field, not the argument.
        this.orderDetail = detail;
        bindOrderDetail(detail);
        hideLoading();
    }

    @Override
    public void showPayResult(Map<String, Object> result) {
        // payType picks the SDK. A value of 1 sends the map, re-serialized to JSON, to Alipay; any
        // other value, including the initial 0, goes to WeChat.
        hideLoading();
        if (payType == 1) {
            startAlipay(GsonUtils.toJson(result));
        } else {
            startWechatPay(GsonUtils.toJson(result));
        }
    }

    /**
     * Writes the detail into the views and then hands off to updateStatusView. It runs again for
     * the same detail when the order expires, so every step here must be safe to repeat.
     */
    private void bindOrderDetail(OrderDetailResult detail) {
        tvAddress.setText(detail.getAddress());
        tvAddressName.setText(detail.getUserName());
        tvAddressPhone.setText(detail.getUserPhone());
        tvAppointmentTime.setText(detail.getAppointmentTime());
        tvServiceManager.setOnClickListener(this::onContactKeeperClick);
        tvServiceParamsName.setText(detail.getServiceParameterName());
        tvServiceParamsPrice.setText(String.format("¥%s", detail.getFormatPrice(detail.getUnitPrice())));
        tvServiceCount.setText(String.valueOf(detail.getNum()));
        tvServiceParamsPrice.setText(String.format("¥%s", detail.getUnitPriceStr()));
        // The order total is formatted by FormatUtils, while the other money fields use the
        // detail's preformatted strings with a ¥ prefix.
        tvFeeTotal.setText(FormatUtils.formatMoney(detail.getOrderPrice()));
        tvFeeDiscount.setText(String.format("-¥%s", detail.getCouponPriceStr()));
        tvPayFeeTotal.setText(String.format("¥%s", detail.getActualPriceStr()));
        tvOrderNo.setText(String.format("订单编号:    %s", detail.getOrderNum()));
        tvOrderTime.setText(String.format("下单时间:    %s", detail.getCreateTime()));
        // An empty payment time hides both the pay-time row and the pay-method row, so an unpaid
        // order shows neither.
        if (StringUtils.isEmpty(detail.getPaymentTime())) {
            tvOrderPayTime.setVisibility(View.GONE);
            tvOrderPayWay.setVisibility(View.GONE);
        } else {
            tvOrderPayTime.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(String.format("支付时间:    %s", detail.getPaymentTime()));
            tvOrderPayWay.setVisibility(View.VISIBLE);
            tvOrderPayWay.setText(String.format("支付方式:    %s", detail.getPayTypeStr()));
        }
        // The remarks row is hidden when there are no remarks.
        if (StringUtils.isEmpty(detail.getRemarks())) {
            tvOrderRemark.setVisibility(View.GONE);
        } else {
            tvOrderRemark.setVisibility(View.VISIBLE);
            tvOrderRemark.setText(String.format("备  注:    %s", detail.getRemarks()));
        }
        updateStatusView(detail);

    }

    private void onCancelOrderClick(View view) {
        showCancelOrderConfirm();
    }

    /**
     * Callback from the cancel confirmation dialog. The presenter does the work, and its success
     * comes back through onTaskSuccess.
     */
    private void cancelOrder(View view) {
        presenter.cancelOrder(orderId);
    }

    private void onDeleteClick(View view) {
        confirmDeleteOrder();
    }

    private void onDeleteOrderClick(View view) {
        confirmDeleteOrder();
    }

    /**
     * Used by the refunded-order delete button, the cancelled-order delete button and the more
     * popup. Confirming the dialog calls deleteOrder.
     */
    private void confirmDeleteOrder() {
        this.showDialog(this, "是否确定删除订单", this::deleteOrder);
    }

    private void deleteOrder(View view) {
        presenter.deleteOrder(orderId);
    }

    private void onPayClick(View v) {
        showPayWayDialog();
    }

    private void showCancelOrderConfirm() {
        this.showDialog(this, "是否确定取消订单", this::cancelOrder);
    }

    /**
     * The popup holds a single item, so position is ignored and any tap asks to delete the order.
     */
    private void onMoreMenuItemClick(AdapterView parent, View view, int position, long id) {
        confirmDeleteOrder();
        morePopup.dismiss();
    }

    private void updateStatusView(OrderDetailResult detail) {
        // With refundStatus 0 the screen follows status 0 to 6; any other refundStatus switches to
        // the refund layouts. Each branch sets its own icon, texts, buttons and handlers, and
        // views a branch does not touch keep whatever an earlier bind left on them.
        if (detail.getRefundStatus() == 0) {
            if (detail.getStatus() == 0) {//待支付
                ivStatus.setImageResource(R.mipmap.ic_order_status_11);
                tvStatus.setText("订单待支付");
                tvEventTimeFlag.setText("剩余时间");
                btn01.setVisibility(View.VISIBLE);//&
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);//&
                btn01.setText("立即支付");
                btn03.setText("取消订单");
                btn01.setOnClickListener(this::onPayClick);
                btn03.setOnClickListener(this::onCancelOrderClick);
                viewActionMore.setVisibility(View.GONE);
                viewActionMore.setOnClickListener(this::onMoreClick);
                // 进行倒计时刷新
                long timeDis = TimeUtils.getTimeSpan(new Date(), TimeUtils.string2Date(detail.getCreateTime()), 1000);
                // Subtracts the seconds elapsed since creation from 900. For example, an order
                // created 600 seconds ago gets a duration of 300.
                int duration = (int) (900L - timeDis);//订单失效（15分钟）

                // A negative duration means the window has already passed: the first button
                // switches to rebuy, the held detail gets setInvalid, and the whole screen is
                // bound again. Otherwise a one-second interval emits 0 to duration-1 on the main
                // thread, so a duration of 300 gives ticks 0 to 299. A duration of exactly 0 emits
                // nothing.
                if (duration < 0) {
                    tvEventTimeFlag.setText("订单已失效");
                    tvEventTime.setVisibility(View.GONE);
                    btn01.setVisibility(View.VISIBLE);
                    btn01.setText("再次购买");
                    btn01.setOnClickListener(this::onExpiredRebuyClick);
                    btn02.setVisibility(View.GONE);
                    btn03.setVisibility(View.GONE);
                    orderDetail.setInvalid();
                    bindOrderDetail(orderDetail);
                } else {
                    // 启动倒计时展示
                    countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(duration)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> updateCountdown(duration, aLong));
                    // The base class's subscribe also receives the disposable. The field keeps its
                    // own handle so a successful payment can stop the countdown.
                    subscribe(countdownDisposable);
                }

            } else if (detail.getStatus() == 1) {//待服务
                // Statuses 1 and 2 render the same way. Both open the refund screen with
                // refundType 0, through different handlers.
                ivStatus.setImageResource(R.mipmap.ic_order_status_14);
                tvStatus.setText("待服务");
                tvEventTimeFlag.setText("预计上门时间");
                tvEventTime.setText(detail.getAppointmentTime());
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn03.setText("申请退款");
                btn03.setOnClickListener(this::onAwaitingRefundClick);

            } else if (detail.getStatus() == 2) {//待服务
                ivStatus.setImageResource(R.mipmap.ic_order_status_14);
                tvStatus.setText("待服务");
                tvEventTimeFlag.setText("预计上门时间");
                tvEventTime.setText(detail.getAppointmentTime());
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn03.setText("申请退款");
                btn03.setOnClickListener(this::onServiceRefundClick);

            } else if (detail.getStatus() == 3) {//服务中
                // An order in service offers only a complaint refund, which uses refundType 1.
                ivStatus.setImageResource(R.mipmap.ic_order_status_23);
                tvStatus.setText("服务中");
                tvEventTimeFlag.setText("正在为您服务");
                tvEventTime.setVisibility(View.GONE);
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn03.setText("投诉退款");
                btn03.setOnClickListener(this::onComplaintRefundClick);

            } else if (detail.getStatus() == 4) {//已完成
                // Status 4 is the only status that shows all three buttons: rebuy, review (request
                // code 102) and a complaint refund with refundType 1. It also shows the more view,
                // which opens the delete popup.
                ivStatus.setImageResource(R.mipmap.ic_order_status_21);
                tvStatus.setText("已完成");
                tvEventTimeFlag.setText("感谢您的支持，欢迎再次光临");
                tvEventTime.setVisibility(View.GONE);
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.VISIBLE);
                btn01.setText("再次购买");
                btn02.setText("评价晒单");
                btn03.setText("投诉退款");
                btn01.setOnClickListener(this::onCompletedRebuyClick);
                btn02.setOnClickListener(this::onEvaluateClick);
                btn03.setOnClickListener(this::onCompletedRefundClick);
                viewActionMore.setVisibility(View.VISIBLE);
                viewActionMore.setOnClickListener(this::onCompletedMoreClick);

            } else if (detail.getStatus() == 5) {//已完成
                // Status 5 shares the finished look but hides the review button.
                ivStatus.setImageResource(R.mipmap.ic_order_status_21);
                tvStatus.setText("已完成");
                tvEventTimeFlag.setText("感谢您的支持，欢迎再次光临");
                tvEventTime.setVisibility(View.GONE);
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn01.setText("再次购买");
                btn03.setText("投诉退款");
                btn01.setOnClickListener(this::onCancelledRebuyClick);
                btn03.setOnClickListener(this::onCancelledComplaintClick);
                viewActionMore.setVisibility(View.VISIBLE);
                viewActionMore.setOnClickListener(this::onCancelledMoreClick);

            } else if (detail.getStatus() == 6) {//已取消
                ivStatus.setImageResource(R.mipmap.ic_order_status_36);
                tvStatus.setText("订单已取消");
                tvEventTimeFlag.setText("取消时间");
                // When there is no update time, the current time is shown as the cancel time.
                tvEventTime.setText(StringUtils.isEmpty(detail.getUpdateTime())
                        ? TimeUtils.getNowString() : detail.getUpdateTime());
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn01.setText("再次购买");
                btn03.setText("删除订单");
                btn01.setOnClickListener(this::onRefundedRebuyClick);
                btn03.setOnClickListener(this::onDeleteOrderClick);
            }
        } else { // 退款
            // Refund status 3 lets the user apply again, and onApplyRefundClick chooses the refund
            // type from the order status.
            if (detail.getRefundStatus() == 3) {//审核失败
                ivStatus.setImageResource(R.mipmap.ic_order_status_40);
                tvStatus.setText("退款失败");
                tvEventTimeFlag.setText("审核时间");
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn03.setText("重新申请");
                btn03.setOnClickListener(v -> onApplyRefundClick(detail, v));
            } else if (detail.getRefundStatus() == 1) {//审核中
                // Refund status 1 offers only withdrawing the request, behind a confirm dialog.
                ivStatus.setImageResource(R.mipmap.ic_order_status_38);
                tvStatus.setText("审核中");
                tvEventTimeFlag.setText("申请时间");
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn03.setText("取消退款");
                btn03.setOnClickListener(this::onCancelRefundClick);
                viewActionMore.setVisibility(View.GONE);

            } else {
                // Every other non-zero refund status is shown as refunded, and the refund message
                // row is made visible.
                tvRefundsMsg.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_order_status_39);
                tvStatus.setText("已退款");
                tvEventTimeFlag.setText("退款时间");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                btn01.setText("再次购买");
                btn03.setText("删除订单");
                btn01.setOnClickListener(this::onRebuyClick);
                btn03.setOnClickListener(this::onDeleteClick);
            }
            // All three refund layouts finish by showing updateTime as the event time.
            tvEventTime.setVisibility(View.VISIBLE);
            tvEventTime.setText(detail.getUpdateTime());
        }
    }

    /**
     * 过期后的再次购买
     */
    private void onExpiredRebuyClick(View view) {
        navigateToRebook();
    }

    /**
     * 已完成订单的再次购买
     */
    private void onCompletedRebuyClick(View view) {
        navigateToRebook();
    }

    /**
     * Every rebuy handler only calls navigateToRebook; they differ only in which status binds
     * them.
     */
    private void onCancelledRebuyClick(View view) {
        navigateToRebook();
    }

    private void onRefundedRebuyClick(View view) {
        navigateToRebook();
    }

    /**
     * Orders not yet served open the refund screen with refundType 0. The handlers for served
     * orders (onComplaintRefundClick, onCompletedRefundClick, onCancelledComplaintClick) pass 1.
     */
    private void onAwaitingRefundClick(View view) {
        navigateToRefund(0);
    }

    private void onServiceRefundClick(View view) {
        navigateToRefund(0);
    }

    private void onComplaintRefundClick(View view) {
        navigateToRefund(1);
    }

    private void onCompletedRefundClick(View view) {
        navigateToRefund(1);
    }

    private void onCancelledComplaintClick(View view) {
        navigateToRefund(1);
    }

    private void onApplyRefundClick(OrderDetailResult detail, View v) {
        // Picks the refund type for a new application: status 1 or 2 gives 0, status 3 and above
        // gives 1, and status 0 or below does nothing. For example, a refused refund on a status 4
        // order reopens the screen with type 1.
        if (detail.getStatus() == 1
                || detail.getStatus() == 2) {
            navigateToRefund(0);
        } else {
            if (detail.getStatus() >= 3) {
                navigateToRefund(1);
            }
        }
    }

    private void navigateToRefund(int refundType) {
        // Sends the whole held detail plus the refund type. Request code 101 makes
        // onActivityResult reload the detail on RESULT_OK.
        ARouter.getInstance()
                .build("/order/refund/activity")
                .withSerializable("order", orderDetail)
                .withInt("refundType", refundType)
                .navigation(this, 101);
    }

    private void onCancelledMoreClick(View view) {
        showMorePopup();
    }

    private void onCompletedMoreClick(View view) {
        showMorePopup();
    }

    /**
     * 跳转评价晒单界面
     */
    private void onEvaluateClick(View view) {
        navigateToEvaluate();
    }

    private void navigateToEvaluate() {
        // Passes the thumbnail, service name and formatted unit price for display. Request code
        // 102 makes onActivityResult reload and post an OrderEvent on RESULT_OK.
        ARouter.getInstance()
                .build("/order/evaluate/edit/activity")
                .withInt("orderId", orderId)
                .withString("avatarUrl", orderDetail.getThumbnail())
                .withString("serviceName", orderDetail.getServiceParameterName())
                .withString("servicePrice", orderDetail.getUnitPriceStr())
                .navigation(this, 102);
    }

    private void onCancelRefundClick(View view) {
        showCancelRefundConfirm();
    }

    private void onRebuyClick(View view) {
        navigateToRebook();
    }

    private void navigateToRebook() {
        // Rebuilds a service selection from the order's parameter id, name and unit price, so the
        // create screen starts with the same service. No result is awaited.
        ServiceResult.ServiceInfo param = new ServiceResult.ServiceInfo();
        param.setId(orderDetail.getServiceParameterId());
        param.setParameterName(orderDetail.getServiceParameterName());
        param.setCharges(orderDetail.getUnitPrice());
        ARouter.getInstance()
                .build("/order/create/activity")
                .withSerializable("params", param)
                .navigation();
    }

    private void showCancelRefundConfirm() {
        // Confirming the dialog calls cancelRefund, which sends the order id to the presenter.
        this.showDialog(this, "是否确定取消退款", this::cancelRefund);
    }

    private void cancelRefund(View view) {
        presenter.cancelRefund(orderId);
    }

    private void navigateToPayResult() {
        // Stops the countdown first; otherwise its last tick would mark the paid order invalid and
        // post OrderEvent 11. The field is null when the order was never counting down.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        ARouter.getInstance()
                .build("/order/result/activity")
                .withInt("type", 1)
                .withInt("orderId", orderDetail.getId())
                .withString("orderNo", orderDetail.getOrderNum())
                .withString("appointmentTime", orderDetail.getAppointmentTime())
                .navigation();
    }

    private void onContactKeeperClick(View view) {
        // The dialog's callback is openKeeperChat.
        showDialog(this, "联系管家", this::openKeeperChat);
    }

    private void openKeeperChat(View view) {
        // Uses the signed-in user's keeper, not anything from the order. With a keeper id above 0
        // and a chat name it opens the chat; with an empty name it reports a failure; with no
        // keeper it opens the keeper screen.
        if (getMyApplication().getUserInfo().getHkeeperId() > 0) {
            if (!StringUtils.isEmpty(getMyApplication().getUserInfo().getKeeperHxName())) {
                ChatActivity.startKeeperChat(this, getMyApplication().getUserInfo().getKeeperHxName());
            } else {
                showMessage("管家信息获取失败!");
            }
        } else {
            ARouter.getInstance().build("/mine/keeper/container").navigation();
        }
    }

    @Override
    public void showHousekeeper(HouseKeeperResult result) {
        // Chat needs a live EMClient connection; without one, only a message is shown.
        if (!EMClient.getInstance().isConnected()) {
            showMessage("未连接到聊天服务器");
        } else {
                Intent i = new Intent(this, ChatActivity.class);
                i.putExtra("chatType", 1);
                i.putExtra("userId", String.valueOf(result.getHxName()));
                i.putExtra("userTitle", "管家");
                startActivity(i);
        }
    }

    private void onMoreClick(View v) {
        showMorePopup();
    }

    private void showMorePopup() {
        // Created once as a one-item list popup, offset by 120dp and 54dp, then reused on later
        // taps and shown against viewActionMore.
        if (morePopup == null) {
            String[] array = new String[]{
                    "删除订单"
            };
            List<String> list = new ArrayList<>();
            Collections.addAll(list, array);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_more_popup, list);
            int xOffset = SizeUtils.dp2px(120);
            int yOffset = SizeUtils.dp2px(54);
            morePopup = QMUIPopups.listPopup(this, xOffset, yOffset, adapter,
                    this::onMoreMenuItemClick);
        }
        morePopup.show(viewActionMore);

    }

    /**
     * Runs on each tick, with aLong counting up from 0, and computes the remaining time as
     * duration - aLong. With duration 300 and aLong 10, the remaining 290 seconds show as 4分50秒.
     * When the remaining time reaches 1 (aLong 299), it marks the order invalid, rebinds and posts
     * OrderEvent(11, orderId) instead of showing 0分1秒.
     */
    private void updateCountdown(int duration, Long aLong) throws Exception {
        if (duration - aLong <= 1) {
            tvEventTime.setVisibility(View.GONE);
            tvEventTimeFlag.setText("订单已失效");
            orderDetail.setInvalid();
            bindOrderDetail(orderDetail);
            EventBus.getDefault().post(new OrderEvent(11, orderId));
        } else {
            if (tvEventTime != null) {
                int minute = (int) ((duration - aLong) / 60);
                int second = (int) (duration - aLong - minute * 60);
                tvEventTime.setText(String.format("%s分%s秒", minute, second));
            }
        }
    }

    private void loadData() {
        presenter.loadOrderDetail(orderId);
    }

    private void startAlipay(String payInfo) {
        // Reads the presenter's map, round-tripped through JSON, as an AlipayResult whose sign is
        // what payV2 receives.
        AlipayResult result = GsonUtils.fromJson(payInfo, AlipayResult.class);
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the result
        // is handled on the main thread. Any error shows a generic failure message.
        subscribe(Observable.create((ObservableOnSubscribe<PayResult>) emitter -> payByAlipay(result, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAlipayResult, throwable -> showMessage("支付失败")));
    }

    private void payByAlipay(AlipayResult result, ObservableEmitter<PayResult> emitter) throws Exception {
        PayTask alipayTask = new PayTask(this);
        // Passing true asks the SDK to show its loading UI. The returned map is wrapped in a
        // PayResult and emitted once, without completing the stream.
        Map<String, String> pay = alipayTask.payV2(result.getSign(), true);
        PayResult payResult = new PayResult(pay);
        emitter.onNext(payResult);
    }

    private void handleAlipayResult(PayResult payResult) throws Exception {
        // Result status 9000 opens the pay result page, 6001 shows a cancelled message, and any
        // other status is shown together with its code.
        if ("9000".equals(payResult.getResultStatus())) {
            navigateToPayResult();
        } else if ("6001".equals(payResult.getResultStatus())) {
            showMessage("支付取消");
        } else {
            showMessage("支付失败:" + payResult.getResultStatus());
        }
    }

    private void startWechatPay(String payInfo) {
        // Converts the presenter's map into a PayInfo and sends its PayReq only when the WeChat
        // app is installed. The payment outcome is not returned to this method.
        PayInfo payInfo1 = GsonUtils.fromJson(payInfo, PayInfo.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            showMessage(getString(R.string.wechat_not_installed));
        } else {
            api.sendReq(payInfo1.getPayReq());
        }
    }

    private void showPayWayDialog() {
        //底部的列表框
        QMUIBottomSheet.BottomListSheetBuilder disturbBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // Item order matters: onPayWaySelected maps position 0 to WeChat and every other position
        // to Alipay.
        disturbBuilder.addItem(R.mipmap.ic_pay_wechat, "微信", "微信");
        disturbBuilder.addItem(R.mipmap.ic_pay_alipay, "支付宝", "支付宝");
        disturbBuilder.setAddCancelBtn(true);
        disturbBuilder.setOnSheetItemClickListener(this::onPayWaySelected);
        disturbBuilder.build().show();
    }

    private void onPayWaySelected(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        dialog.dismiss();
        // Position 0 (WeChat) gives type 2 and any other position gives type 1 (Alipay), matching
        // the payType convention.
        int type = 1;
        if (position == 0) { // wx pay
            type = 2;
        }
        OrderPayParams params = new OrderPayParams();
        params.setOrderId(orderDetail.getId());
        params.setOrderNum(orderDetail.getOrderNum());
        // payType must be set before payOrder is called, because showPayResult reads it to pick
        // the SDK when the pay data arrives.
        payType = type;
        params.setPayType(type);
        presenter.payOrder(params);
        showLoading("正在请求...");
    }

}
