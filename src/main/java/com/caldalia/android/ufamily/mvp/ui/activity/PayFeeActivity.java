/*
 * Bill payment screen for one of two bill kinds picked by type, paid through WeChat or Alipay.
 * initView sets the labels, then asks the presenter for the user's bills. showPayFees stores them
 * and builds a horizontal list whose selection sets selectedIndex and refreshes the detail views.
 * The pay button opens a CallDialog whose choice sends the selected bill's reference id and
 * payable amount to the presenter. startWechatPay keeps the trade number and hands the request to
 * the WeChat SDK. Results come back as PayEvent on the main thread: success closes the screen, a
 * cancel description cancels the trade, and any other failure is shown as a message.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.injection.component.ActivityComponent2;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.contract.view.PayFeeView;
import com.caldalia.android.ufamily.di.module.ActivityModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.request.PayFeeCancelRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.PayFeeListRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.PayFeeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeResult;
import com.caldalia.android.ufamily.mvp.presenter.PayFeePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.PayFeeHouseAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog;
import com.caldalia.android.ufamily.utils.UserStore;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/payfee")
public class PayFeeActivity extends BaseSwipeBackActivity<PayFeePresenter>
        implements PayFeeView {

    @BindView(R.id.pay_fee_activity_top_bar)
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
    @BindView(R.id.et_pay_final)
    EditText etPayFinal;
    @BindView(R.id.tvPay)
    Button tvPay;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvRvText)
    TextView tvRvText;

    /**
     * Injected in getLayoutId; 1 selects property-fee texts and icon, any other value the
     * parking-space ones. Also sent in both the list and the payment requests.
     */
    @Autowired(name = "type")
    int type;

    private PayFeeHouseAdapter houseAdapter;

    /**
     * Starts empty and is replaced by the presenter's list in showPayFees; selectedIndex indexes
     * into it.
     */
    private List<PayFeeListResult> payFees = new ArrayList<>();

    /**
     * Set only by startWechatPay, and used when a cancel event has to cancel the trade; it stays
     * null until then.
     */
    private String tradeNo;
    /**
     * Starts at 0 to match the bill that showPayFees preselects.
     */
    private int selectedIndex = 0;

    /**
     * Needs houseAdapter, so it is called from showPayFees after the adapter is built.
     */
    private void setupRoomList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvRoom.setLayoutManager(layoutManager);
        rvRoom.setAdapter(houseAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Injecting before the layout is returned makes type available when initView reads it.
        ARouter.getInstance().inject(this);
        return R.layout.pay_fee_activity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        qtbView.a(type == 1 ? "物业缴费" : "车位缴费");
        // For example, type 2 shows the parking title, the "车位号" label and the car icon.
        tvRvText.setText(type == 1 ? "房间号" : "车位号");
        ivIcon.setImageResource(type == 1 ? R.mipmap.ic_call_fee : R.mipmap.ic_call_car3);
        qtbView.a().setOnClickListener(v -> finish());
        // The bills for the current user and type arrive later in showPayFees.
        presenter.loadPayFeeList(new PayFeeListRequest(getUserInfo().getUserId(), type));
        tvPay.setOnClickListener(v -> {
            CallDialog payDialog = new CallDialog(PayFeeActivity.this);
            CallDialog.with(this)
                    .setLayoutRes(R.layout.pay_fee_activity);
            payDialog.setOnPayClickListener(isWx -> {
                // Only emptiness of the input is checked; the request amount is taken from the
                // selected bill's payableAmount.
                if (TextUtils.isEmpty(etPayFinal.getText().toString())) {
                    showMessage("请输入金额");
                    return;
                }
                // 1 pays through WeChat via requestPayInfo and 2 through Alipay; any other value
                // sends nothing. Both use payFees.get(selectedIndex), so bills must already be
                // loaded.
                if (isWx == 1) {
                    presenter.requestPayInfo(new PayFeeRequest(payFees.get(selectedIndex).getReferenceId()
                            ,
                            Double.valueOf(payFees.get(selectedIndex).getPayableAmount()).doubleValue(), type
                    ), PayFeeActivity.this);
                } else if (isWx == 2) {
                    presenter.payByAlipay(new PayFeeRequest(payFees.get(selectedIndex).getReferenceId()
                            ,
                            Double.valueOf(payFees.get(selectedIndex).getPayableAmount()).doubleValue(), type
                    ), PayFeeActivity.this);
                }
            });
            payDialog.show();
        });
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void finishLater() {
        // Closes the screen after an 800 ms delay instead of at once.
        new Handler().postDelayed(this::finish, 800);
    }

    @Override
    public void showPayFees(List<PayFeeListResult> payFees) {
        // A non-empty list preselects and shows the first bill before the adapter is built. The
        // selection listener then keeps selectedIndex and the detail views in step with taps.
        if (payFees.size() > 0) {
            payFees.get(0).setSelected(true);
            this.payFees = payFees;
            showPayDetail(this.payFees.get(0));
            houseAdapter = new PayFeeHouseAdapter(R.layout.room_item, payFees, PayFeeActivity.this);
            setupRoomList();
            houseAdapter.setOnSelectedListener(i -> {
                selectedIndex = i;
                showPayDetail(payFees.get(i));
            });
        } else {
            // With no bills, a message is shown and the screen closes after 800 ms.
            showMessage("您没有需缴费的账单");
            new Handler().postDelayed(this::finish, 800);
        }
    }

    @Override
    public void showPayResult(List<PayFeeResult> payResults) {
    }

    /**
     * EventBus delivers payment results on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        Log.i("onPayEventCallback", event.getDesc() + "||");
        if (event.isSuccess()) {
            showMessage("支付成功");
            new Handler().postDelayed(this::finish, 800);
        } else {
            // A failed event needs a non-null description. Only this exact text cancels the stored
            // trade; any other failure text is shown to the user.
            if (event.getDesc().equals("支付已取消")) {
                presenter.cancelPayFee(new PayFeeCancelRequest(tradeNo));
            } else {
                showMessage(event.getDesc());
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponent2.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void post(Runnable runnable) {
    }

    @Override
    public void startWechatPay(PayInfo payInfo) {
        // The trade number is stored before the request is sent so that a later cancel event can
        // reference it.
        this.tradeNo = payInfo.getTradeNo();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(payInfo.getPayReq());
    }

    /**
     * Fills the detail views from one bill and seeds the input with its payable amount. tvPayName
     * shows the owner's phone and tvOwnerName the owner's name.
     */
    private void showPayDetail(PayFeeListResult result) {
        tvPlace.setText(UserStore.getCommunityName());
        // The amount is converted through Double; e.g. a payable amount of 120 appears as
        // "120.0元".
        tvPayAmount.setText(String.format("%s元", Double.valueOf(result.getPayableAmount())));
        tvPayCompany.setText(result.getEstateName());
        tvPayName.setText(result.getOwnerPhone());
        tvOwnerName.setText(result.getOwnerName());
        tvAddress.setText(result.getAddress());
        etPayFinal.setText(result.getPayableAmount() + "");
    }
}
