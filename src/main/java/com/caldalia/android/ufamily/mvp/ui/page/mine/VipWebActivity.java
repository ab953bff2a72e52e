/*
 * Hosts a membership web page and completes its in-page payments natively. initView loads the page
 * with the current token and listens for pay requests. Alipay runs PayTask on an io thread and
 * maps the result on the main thread. WeChat Pay sends a request and reacts to a later PayEvent.
 * Both paths report to the page through setPayStatus: 1 on success, which also posts
 * UpdateUserInfoEvent, 2 for the cancel case, and 0 otherwise.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/service/web")
public class VipWebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    ShopWebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Runs on the io scheduler set in startAlipay, because payV2 waits for the payment flow to
     * finish. It emits one PayResult and does not call onComplete.
     */
    private void payWithAlipay(AlipayResult result, ObservableEmitter<PayResult> emitter) throws Exception {
        PayTask alipay = new PayTask(this);
        Map<String, String> result1 = alipay.payV2(result.getSign(), true);
        emitter.onNext(new PayResult(result1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Maps the status string to the page's pay status. "9000" gives 1 and also posts
     * UpdateUserInfoEvent, "6001" gives 2, and any other value, including null, gives 0, because
     * TextUtils.equals tolerates null.
     */
    private void handleAlipayResult(PayResult payResult) throws Exception {
        String resultStatus = payResult.getResultStatus();

        if (TextUtils.equals(resultStatus, "9000")) {
            //支付成功通知
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            webView.setPayStatus(1);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            webView.setPayStatus(2);
        } else {
            webView.setPayStatus(0);
        }
    }

    private void startAlipay(String data){
        AlipayResult alipayResult = GsonUtils.fromJson(data, AlipayResult.class);
        // An exception thrown while paying or while handling the result goes to the error handler,
        // which sets status 0. The resulting Disposable is handed to the activity's subscribe.
        subscribe(Observable.<PayResult>create(emitter -> payWithAlipay(alipayResult, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResult -> handleAlipayResult(payResult),
                        throwable -> webView.setPayStatus(0)));

    }

    private void startWechatPay(String data) {
        PayInfo payInfo = GsonUtils.fromJson(data, PayInfo.class);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // If WeChat is not installed, the user sees a message and the page's pay status is left
        // unchanged.
        if (!wxapi.isWXAppInstalled()) {
            showMessage(getString(R.string.wx_not_install_msg));
            return;
        }
        // No result is read here. This activity reacts to the outcome only when a PayEvent reaches
        // onPayEvent.
        wxapi.sendReq(payInfo.getPayReq());
    }

    @OnClick(R.id.cl_fh)
    void onBackClick() {
        onBackPressedSupport();
    }

    /**
     * Runs on the main thread. A failure whose description is exactly "支付已取消" sets status 2 with
     * no message. Any other failure sets 0 and shows its description.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isSuccess()) {
            //支付成功通知
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            webView.setPayStatus(1);
        } else {
            if (event.getDesc().equals("支付已取消"))
                webView.setPayStatus(2);
            else {
                webView.setPayStatus(0);
                showMessage(event.getDesc());
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("开通会员");
        // Puts the current token into the auth query parameter of the page address. A null token
        // is formatted as the text null.
        String format = String.format("https://membership.example/?auth=%s", TokenHelper.getToken());
        webView.loadUrl(format);
        webView.setOnVipServiceListener(new ShopWebView.OnVipServiceListener() {
            @Override
            public void aliPay(String data) {
                startAlipay(data);
            }

            @Override
            public void weChatPay(String data) {
                startWechatPay(data);
            }

            @Override
            public void goHome() {
                // finish is posted to the UI thread, so goHome can be called from any thread.
                runOnUiThread(() -> finishPage());
            }
        });
    }

    private void finishPage() {
        VipWebActivity.this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_web_view;
    }
}
