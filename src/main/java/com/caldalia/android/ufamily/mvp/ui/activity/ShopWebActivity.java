/*
 * Hosts the mall web pages in a ShopWebView and connects the page's requests to native code.
 * initView builds the page URL from the injected way, categoryId and itemId, plus the stored token
 * and community id. It then loads that URL and shows a loading indicator while each page loads.
 * The listener set in initData closes the screen, opens a phone dialog, changes the title or
 * starts an Alipay or WeChat payment. Payment outcomes reach the page through notifyPayResult: 1
 * for success, 2 for a cancel and 3 for anything else.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.utils.UserPrefs;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.caldalia.android.ufamily.mvp.ui.widget.home.PopupDialog;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/web/shop")
public class ShopWebActivity extends BaseActivity {

    /**
     * Filled from intent extras by the injector that getLayoutId invokes; way picks the route in
     * initView.
     */
    @Autowired()
    int way;
    @Autowired()
    int categoryId;
    @Autowired(name = "id")
    int itemId;
    @BindView(R.id.web_view)
    ShopWebView mWebView;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    private PopupDialog phoneDialog;


    @OnClick({R.id.back_iv})
    void back() {
        onBackPressedSupport();
    }

    public void closePage() {
        finish();
    }

    private void showPhoneDialog(String phone) {
        // Showing a dialog needs a live activity, so nothing happens once it is finishing or
        // destroyed.
        if (!isFinishing() && !isDestroyed()) {
            // Only the first call builds the dialog; later calls reuse it and do not hand it the
            // new phone.
            if (phoneDialog == null) {
                phoneDialog = DialogHelper.showPhoneDialog(this, phone);
            }
            phoneDialog.showAtCenter(R.layout.activity_shop_web);
        }
    }

    /**
     * Called inside Observable.create on the io scheduler, since payV2 blocks while the Alipay
     * flow runs; the returned map is wrapped in PayResult and emitted once.
     */
    private void payWithAlipay(AlipayResult alipayResult, ObservableEmitter<PayResult> emitter) throws Exception {
        PayTask payTask = new PayTask(this);
        // 通过PayTask对象调用支付接口，获取支付结果
        Map<String, String> result = payTask.payV2(alipayResult.getSign(), true);
        PayResult payResult = new PayResult(result);
        emitter.onNext(payResult);
    }

    private void onAlipayResult(PayResult payResult) throws Exception {
        // Status "9000" gives 1, "6001" gives 2, and every other status, null included, gives 3 to
        // the page.
        if ("9000".equals(payResult.getResultStatus())) {
            // 支付成功
            mWebView.notifyPayResult(1);
        } else if ("6001".equals(payResult.getResultStatus())) {
            // 用户取消支付
            mWebView.notifyPayResult(2);
        } else {
            mWebView.notifyPayResult(3);
        }
    }

    /**
     * 支付宝支付
     */
    private void startAlipayPay(String aliPay) {
        // The JSON parse and the payment both run inside create, so a malformed order string or an
        // SDK exception goes to the error handler and the page receives 3. Results are observed on
        // the main thread before they reach the WebView.
        subscribe(Observable.create((ObservableOnSubscribe<PayResult>) emitter -> payWithAlipay(GsonUtils.fromJson(aliPay, AlipayResult.class), emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlipayResult, throwable -> mWebView.notifyPayResult(3)));
    }

    private void startWechatPay(String wechatPay) {
        // This returns as soon as the request is sent; no result comes back here, and onPayEvent
        // maps any later PayEvent to the page.
        PayInfo payInfo = GsonUtils.fromJson(wechatPay, PayInfo.class);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without WeChat installed, no request is sent and the page gets no notifyPayResult call,
        // only the tip.
        if (msgApi.isWXAppInstalled()) {
            msgApi.sendReq(payInfo.getPayReq());
        } else {
            showMessage(getString(R.string.tip_error_wechat));
        }
    }

    /**
     * 返回上级页面
     */
    @Override
    public void onBackPressedSupport() {
        // Each back press pops one page of web history; the activity closes only when none is
        // left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Uses the same codes as the Alipay path: success gives 1, a failure whose description is
        // exactly the cancel text gives 2 with no message, and any other failure gives 3 and shows
        // the description.
        if (event.isSuccess()) {
            mWebView.notifyPayResult(1);
            return;
        }
        if (event.getDesc().equals("支付已取消")) {
            mWebView.notifyPayResult(2);
            return;
        }
        mWebView.notifyPayResult(3);
        showMessage(event.getDesc());
    }

    @Override
    protected int getLayoutId() {
        // Injection sits here so the way, categoryId and itemId fields are filled while the layout
        // is set up, for initView to read.
        ARouter.getInstance().inject(this);
        return R.layout.activity_shop_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Most callbacks move their work onto the UI thread with runOnUiThread before touching
        // views or dialogs; weChatPay calls startWechatPay directly on the calling thread.
        mWebView.setOnShopListener(new ShopWebView.OnShopListener() {

            @Override
            public void goHome() {
                runOnUiThread(() -> handleClose());
            }

            @Override
            public void callPhone(String phone) {
                // Null or empty numbers are ignored, so no dialog opens.
                if (!StringUtils.isEmpty(phone)) {
                    runOnUiThread(() -> handleCallPhone(phone));
                }
            }

            @Override
            public void onTokenInvalid() {

            }

            @Override
            public void changeTitle(String title) {
                if (!StringUtils.isEmpty(title)) {
                    runOnUiThread(() -> setTitleText(title));

                }
            }

            @Override
            public void weChatPay(String orderInfo) {
                startWechatPay(orderInfo);
            }

            @Override
            public void aliPay(String orderInfo) {
                runOnUiThread(() -> handleAlipayOrder(orderInfo));
            }

            private void handleCallPhone(String phone) {
                showPhoneDialog(phone);
            }

            private void setTitleText(String title) {
                // Rechecked here because the posted runnable may run after the activity has begun
                // finishing.
                if (!isFinishing() && !isDestroyed()) {
                    tvTitle.setText(title);
                }
            }

            private void handleClose() {
                closePage();
            }

            private void handleAlipayOrder(String aliPayInfo) {
                startAlipayPay(aliPayInfo);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The signed-in user's community (null before one is chosen) and token, from the holders
        // the sign-in writes.
        Integer currentCommunityId = UserPrefs.getCommunityId();
        String token = TokenHelper.getToken();
        Integer communityId = UserPrefs.getCommunityId();
        String url = "";
        // way picks the route: 1 is the home list filtered by categoryId, 2 the order list with
        // only the token, 3 the details of itemId, 4 search and 5 the cart; any other value leaves
        // url empty. For example, way 3 with itemId 42 and community 7 gives
        // #/details?token=…&storeId=7&communityid=7&id=42&source=5, and a null community id is
        // written as the text null.
        switch (way) {
            case 0x00000001:
                url = String.format("%1$s#/?token=%2$s&storeId=%3$s&communityid=%4$s&categoryId=%5$s", AppUrls.mallH5Url(), token, communityId, currentCommunityId, categoryId);
                break;
            case 00000002:
                url = String.format("%1$s#/order?token=%2$s", AppUrls.mallH5Url(), token);
                break;
            case 00000003:
                url = String.format("%1$s#/details?token=%2$s&storeId=%3$s&communityid=%4$s&id=%5$s&source=%6$s", AppUrls.mallH5Url(), token, communityId, currentCommunityId, itemId, 5);
                break;
            case 00000004:
                url = String.format("%1$s#/search?token=%2$s&storeId=%3$s&communityid=%4$s", AppUrls.mallH5Url(), token, communityId, currentCommunityId);
                break;
            case 00000005:
                url = String.format("%1$s#/cart?token=%2$s&storeId=%3$s&communityid=%4$s&source=%5$s", AppUrls.mallH5Url(), token, communityId, currentCommunityId, 1);
                break;
            default:
                break;
        }
        // 日志中隐藏 token
        LogUtils.d("url-------------->" + (StringUtils.isEmpty(token) ? url : url.replace(token, "***")));
        mWebView.loadUrl(url);

        // Each page start shows the loading indicator and each page finish hides it.
        mWebView.setOnPageListener(new ShopWebView.OnPageListener() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading("正在加载...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });

    }
}
