/*
 * Shows the web page named by the "url" route argument in a pull-to-refresh web view and runs the
 * payments that the page asks for. initData injects the argument, adds the login token for the
 * app's own server, loads the page and wires the listeners: a finished load ends the refresh
 * spinner, and the web view's service callbacks either close the screen or start an Alipay or
 * WeChat payment. Each payment outcome goes back to the page through setPayStatus as 1, 2 or 0,
 * following onAlipayResult and onPayEvent. Back steps through the web history first and only then
 * returns to the main screen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/banner/web")
public class BannerUrlActivity extends BaseActivity {
    @BindView(R.id.container_left)
    ViewGroup containerLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mWebView)
    ShopWebView mWebView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Autowired(name = "url")
    String url = "";


    @Override
    public void onBackPressedSupport() {
        // Both this and the title-bar back button step back in the web history while there is any.
        // Only on the first page do they route to the main screen with a refresh flag and close
        // this one.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            returnToMain();
            finish();
        }
    }

    /**
     * The RefreshLayout argument only lets the method fit the refresh listener set in initData;
     * after the reload, onPageFinished ends the spinner.
     */
    private void reloadWeb(RefreshLayout refreshLayout) {
        mWebView.reload();
    }

    @OnClick(R.id.container_left)
    void onBackClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            returnToMain();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_web_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("活动详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection has to run before url is read, because it replaces the empty default with the
        // intent's "url" extra.
        ARouter.getInstance().inject(this);
        Log.e("BannerUrlActivity", url);
        // Only the server's own pages get the token; a page on another site opens without it.
        if (url.startsWith(AppUrls.apiUrl())) {
            // The separator keeps any existing query: "page" becomes "page?auth=T" and "page?id=3"
            // becomes "page?id=3&auth=T", where T is the current token.
            url = url + (url.contains("?") ? "&" : "?") + String.format("auth=%s", TokenHelper.getToken());
        }
        mWebView.loadUrl(url);
        mWebView.setOnPageListener(new ShopWebView.OnPageListener() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (webView == null || url == null) {
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            }
        });

        mWebView.setOnVipServiceListener(new ShopWebView.OnVipServiceListener() {
            @Override
            public void goHome() {
                // finish is posted to the UI thread, so this callback works whatever thread the
                // web view calls it on.
                runOnUiThread(BannerUrlActivity.this::finishActivity);
            }

            @Override
            public void aliPay(String orderInfo) {
                Log.e("onAlipay", "onAlipay");
                startAlipay(orderInfo);
            }

            @Override
            public void weChatPay(String orderInfo) {
                Log.e("onWXPay", "onWXPay");
                startWxPay(orderInfo);
            }
        });

        refreshLayout.setOnRefreshListener(this::reloadWeb);
    }

    private void finishActivity() {
        finish();
    }

    private void payWithAlipay(AlipayResult result, ObservableEmitter<PayResult> emitter) throws Exception {
        // payV2 waits for the Alipay flow to end before it returns its result map, which is why
        // startAlipay runs this on an IO thread. The map is wrapped in a PayResult and emitted
        // once.
        PayTask alipay = new PayTask(this);
        Map<String, String> res = alipay.payV2(result.getSign(), true);
        emitter.onNext(new PayResult(res));
    }

    private void onAlipayResult(PayResult result) throws Exception {
        // Only the "9000" branch asks for the user info to be refreshed. The page receives 1, 2 or
        // 0, the same values that onPayEvent uses.
        if ("9000".equals(result.getResultStatus())) {
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            mWebView.setPayStatus(1);
        } else if ("6001".equals(result.getResultStatus())) {
            mWebView.setPayStatus(2);
        } else {
            mWebView.setPayStatus(0);
        }
    }

    /**
     * Runs on the main thread because it writes to the web view. A failure whose description
     * equals the fixed text compared below maps quietly to status 2; any other failure maps to 0
     * and shows its description.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isSuccess()) {
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            mWebView.setPayStatus(1);
        } else {
            if (event.getDesc().equals("支付已取消")) {
                mWebView.setPayStatus(2);
            } else {
                mWebView.setPayStatus(0);
                showMessage(event.getDesc());
            }
        }
    }

    void returnToMain() {
        ARouter.getInstance().build("/activity/main").withBoolean("EXTRA_KEY_REFRESH", true).navigation();
    }

    private void startAlipay(String orderInfo) {
        // The order JSON is parsed and paid on an IO thread, and the result is observed on the
        // main thread because onAlipayResult changes the web view. A parse or payment exception
        // reaches the error handler, which logs it and reports status 0 to the page.
        subscribe(Observable.<PayResult>create(emitter -> payWithAlipay(GsonUtils.fromJson(orderInfo, AlipayResult.class), emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlipayResult, throwable -> {
                    Log.e("onAlipay", "alipay failed", throwable);
                    mWebView.setPayStatus(0);
                }));
    }

    private void startWxPay(String info) {
        PayInfo payInfo = GsonUtils.fromJson(info, PayInfo.class);
        // The WeChat API is registered before the install check and the request. If WeChat is not
        // installed, only a message is shown and nothing is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        if (!wxapi.isWXAppInstalled()) {
            showMessage(getString(R.string.wx_not_supported));
            return;
        }
        wxapi.sendReq(payInfo.getPayReq());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed only while the web view has history; otherwise it
        // falls through to the base handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
