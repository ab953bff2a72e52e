/*
 * Shows the current user's unpaid property or parking fee groups, lets them pick one, and starts a
 * payment for it through Alipay or WeChat. initView builds the adapter and initData checks the
 * user and asks the presenter for fees of the given type. showPropertyFees then fills the
 * horizontal list and marks selectedIndex, and a tapped group fills the detail fields. The pay
 * button opens a bottom sheet whose choice makes the presenter request a payment. Its data comes
 * back through showPaymentStatistics, which runs Alipay's PayTask off the main thread, or through
 * showPaymentSummary, which sends a WeChat request. Outcomes are posted as PayEvent and handled on
 * the main thread by onPayEvent.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.community.PropertyFeeView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.PayFeeCancelRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.PayFeeHouseAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业缴费 / 车位缴费
 */
@Route(path = "/activity/payfee")
public class PayFeeActivity extends BaseSwipeBackActivity<PayFeePresenter> implements PropertyFeeView {

    @BindView(R.id.qtbView)
    QMUITopBar qtbView;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.rvRoom)
    RecyclerView rvRoom;
    @BindView(R.id.tvPayAmount)
    TextView tvPayAmount;
    @BindView(R.id.tvPayCompany)
    TextView tvPayCompany;
    @BindView(R.id.tvPayName)
    TextView tvPayName;
    @BindView(R.id.tvOwnerName)
    TextView tvOwnerName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etPayFinal)
    EditText etPayFinal;
    @BindView(R.id.tvPay)
    Button tvPay;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvRvText)
    TextView tvRvText;


    //选择的缴费组 index
    private int selectedIndex = 0;

    /**
     * Created in initView; the room list, the pay sheet and showPropertyFees all read it, so it
     * must exist before fee data or a pay tap arrives.
     */
    private PayFeeHouseAdapter adapter;
    /**
     * Set only in showPaymentSummary once a WeChat request is sent; onPayEvent passes it to
     * cancelPayFee, so it stays null if no WeChat request was made on this screen.
     */
    private String tradeNo;

    /**
     * Filled from the intent by the inject call in getLayoutId. A value of 1 picks the property
     * title, label and icon in initData, and any other value picks the parking ones; it is passed
     * unchanged to loadPropertyFees.
     */
    @Autowired
    int type = 1;

    /**
     * 初始化列表
     */
    private void initRoomList() {
        // Horizontal so the fee groups scroll sideways; the adapter is built in initView just
        // before this runs.
        rvRoom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRoom.setAdapter(adapter);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 显示支付底部弹窗
     */

    private void showPaySheet(View view) {
        QMUIBottomSheet.BottomListSheetBuilder cityBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // The item order fixes the position given to onPayChannelSelected: 0 for this first item,
        // 1 for the second.
        cityBuilder.addItem(ContextCompat.getDrawable(this, R.mipmap.ic_pay_alipay), "支付宝");
        cityBuilder.addItem(ContextCompat.getDrawable(this, R.mipmap.ic_pay_wechat), "微信");
        cityBuilder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> onPayChannelSelected(dialog, itemView, position, tag));
        cityBuilder.build().show();
    }

    /**
     * 选择缴费组
     */
    private void selectRoom(int position) {
        // Kept so that a later pay tap pays the same group whose details are now shown.
        this.selectedIndex = position;
        PropertyFeeResult result = adapter.getItem(position);
        showFeeInfo(result);
    }

    /**
     * 选择支付渠道
     */
    private void onPayChannelSelected(QMUIBottomSheet dialog, View itemView, int position, String tag) {

        // Guards against an empty list or an index past the end after new data; with no item, no
        // payment is requested and the sheet still closes.
        if (selectedIndex >= 0 && adapter.getItemOrNull(selectedIndex) != null) {
            // Position 0 calls requestPropertyPayment and any other position calls
            // requestParkingPayment, both with the selected group's referenceId and this activity.
            if (position == 0) {
                //支付宝支付
                presenter.requestPropertyPayment(adapter.getItem(selectedIndex).getReferenceId(), this);
            } else {
                //微信支付
                presenter.requestParkingPayment(adapter.getItem(selectedIndex).getReferenceId(), this);
            }
        }
        // Runs in every case, including when nothing was requested.
        dialog.dismiss();
    }

    /**
     * Runs on the io scheduler, since payV2 blocks until the Alipay flow returns. The map goes
     * through a JSON round trip into AlipayResult to read its sign string, and the result map is
     * emitted once as a PayResult.
     */
    private void runAlipayTask(Map map, ObservableEmitter o) throws Exception {
        AlipayResult result = GsonUtils.fromJson(GsonUtils.toJson(map), AlipayResult.class);
        PayTask alipay = new PayTask(this);
        Map<String, String> resultMap = alipay.payV2(result.getSign(), true);
        o.onNext(new PayResult(resultMap));
    }

    /**
     * Compares the status string: "9000" posts a PayEvent with desc "支付成功", "6001" only shows
     * "支付已取消", and any other status posts a PayEvent with desc "支付失败".
     */
    private void handleAlipayResult(PayResult result) throws Exception {
        if ("9000".equals(result.getResultStatus())) {
            EventBus.getDefault().post(new PayEvent(1, 0, "支付成功"));
        } else if ("6001".equals(result.getResultStatus())) {
            showMessage("支付已取消");
        } else {
            EventBus.getDefault().post(new PayEvent(3, 0, "支付失败"));
        }
    }

    /**
     * 显示缴费信息
     */
    private void showFeeInfo(PropertyFeeResult result) {
        // For example, a payable amount of 120.5 shows as "120.5元", while etPayFinal gets the bare
        // "120.5".
        tvPayAmount.setText(String.format("%s元", result.getPayableAmount()));
        tvPayCompany.setText(result.getEstateName());
        tvPayName.setText(result.getOwnerPhone());
        tvOwnerName.setText(result.getOwnerName());
        tvAddress.setText(result.getAddress());
        etPayFinal.setText(String.valueOf(result.getPayableAmount()));
    }

    /**
     * Converts the map into PayInfo through a JSON round trip. Its PayReq is sent to WeChat only
     * when the WeChat app is installed; otherwise tip_error_wechat is shown and tradeNo is left
     * unchanged.
     */
    @Override
    public void showPaymentSummary(Map<String, Object> payInfo) {
        PayInfo info = GsonUtils.fromJson(GsonUtils.toJson(payInfo), PayInfo.class);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        if (msgApi.isWXAppInstalled()) {
            msgApi.sendReq(info.getPayReq());
            // Stored after sending so that a later cancel in onPayEvent can name this trade.
            tradeNo = info.getTradeNo();
        } else {
            showMessage(getString(R.string.tip_error_wechat));
        }
    }

    /** The payment records are the history screen's (PayFeeHistoryActivity). */
    @Override
    public void showPayFeeRecords(List<com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult> records) {
    }

    @Override
    public void showPaymentStatistics(Map<String, Object> paySign) {
        // The blocking pay call runs on Schedulers.io and handleAlipayResult runs on the main
        // thread, where views are touched. Any error thrown by either one shows "支付失败".
        subscribe(
                Observable.create(o -> runAlipayTask(paySign, o))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> handleAlipayResult((PayResult) r), throwable -> showMessage("支付失败"))
        );
    }
    /**
     * Runs on the main thread. An event whose isSuccess is true shows a message and finishes after
     * 800 ms. Otherwise, a desc of exactly "支付已取消" asks the presenter to cancel the trade in
     * tradeNo, and any other desc is shown as a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isSuccess()) {
            showMessage("支付成功");
            new Handler().postDelayed(this::finish, 800);
        } else {
            if(event.getDesc().equals("支付已取消")){
                presenter.cancelPayFee(new PayFeeCancelRequest(tradeNo));
            }else{
                showMessage(event.getDesc());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Fills type from the intent's "type" extra; initData reads type, so this injection has to
        // happen before it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_pay_fee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The community name is shown whenever user info exists, even for users who are then sent
        // back below.
        if (null != getMyApplication().getUserInfo()) {
            tvPlace.setText(getMyApplication().getUserInfo().getLastCommunityName());
        }
        // A user with no info, or who is not a community owner, sees a message and is sent back
        // after 1500 ms. Returning here skips the fee load and leaves the pay button without a
        // listener.
        if (null == getMyApplication().getUserInfo() || !getMyApplication().getUserInfo().isCommunityOwner()) {
            showMessage("您没有需缴费的账单");
            new Handler().postDelayed(this::onBackPressedSupport, 1500);
            return;
        }
        qtbView.setTitle(type == 1 ? "物业缴费" : "车位缴费");
        tvRvText.setText(type == 1 ? "房间号" : "车位号");
        ivIcon.setImageResource(type == 1 ? R.mipmap.ic_pay_fee_property : R.mipmap.ic_pay_fee_parking);
        qtbView.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        presenter.loadPropertyFees(type);
        // The pay button is wired only for owners, after the fee load has been requested.
        tvPay.setOnClickListener(v -> showPaySheet(v));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //初始化这个适配器
        adapter = new PayFeeHouseAdapter();
        // Must come after the adapter is built, because it attaches the adapter to rvRoom.
        initRoomList();
        // Tapping a group stores its position and fills the detail fields from that item.
        adapter.setOnItemSelectedListener(position -> selectRoom(position));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the service component with this activity passed to ServiceModule, then injects
        // into this activity.
        DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build().inject(this);
    }


    @Override
    public void showPropertyFees(List<PropertyFeeResult> list) {
        // An empty list shows a message and closes the screen after 800 ms instead of showing an
        // empty picker.
        if (list.size() > 0) {
            adapter.setNewData(list);
            // Marks the stored index (0 on the first load) in the new data; if the new list is
            // shorter, onPayChannelSelected's getItemOrNull check stops a payment.
            adapter.selectPosition(selectedIndex);
        } else {
            showMessage("您没有需缴费的账单");
            new Handler().postDelayed(this::finish, 800);
        }
    }

}
