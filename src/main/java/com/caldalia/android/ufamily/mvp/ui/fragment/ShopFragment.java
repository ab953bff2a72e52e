/*
 * Hosts the shop web page and acts on requests from it. initViews sets a fixed title, hides the
 * back container and loads a URL built from the shop base URL, the account token, the store id and
 * the community id. Page load events show and hide loading, and the page's listener callbacks
 * drive the phone dialog, title updates, reloads and payments. Alipay results are reported back
 * from this fragment, and PayEvent messages arriving through EventBus are reported the same way,
 * each as 1, 2 or 3 through notifyPayResult.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.app.config.UrlConfig;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DevicePicker;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.web)
    ShopWebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    ViewGroup containerBack;

    /**
     * Kept after the first load so reloadUrl can load the same address again.
     */
    private String url;

    /**
     * Skipped once detached. The dialog is created with the message, and is created again when a
     * later call passes a different message.
     */
    private void showLoadingDialog(String msg) {
        if (isDetached()) {
            return;
        }
        // Example: calling with "A" and then "A" again reuses one dialog, while "A" and then "B"
        // creates a new dialog for "B".
        if (loadingDialog == null || !msg.equals(loadingDialogMsg)) {
            loadingDialog = CallDialog.create(getActivity(), msg);
            loadingDialogMsg = msg;
        }
        loadingDialog.show(R.layout.widget_loading);
    }

    private DevicePicker loadingDialog;
    private String loadingDialogMsg;

    private void payWithAlipay(String payInfo) {
        AlipayResult result = GsonUtils.fromJson(payInfo, AlipayResult.class);
        // payV2 runs on Schedulers.io, off the main thread, and the result is observed on the main
        // thread where the web view is touched; the subscription is registered through
        // addDisposable.
        addDisposable(Observable.<PayResult>create(emitter -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> r = alipay.payV2(result.getSign(), true);
            emitter.onNext(new PayResult(r));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResult -> {
                    // result passed to the page: 1 success, 2 cancelled, 3 failed
                    if ("9000".equals(payResult.getResultStatus())) {
                        // Status "9000" lands here; "6001" takes the next branch with 2, and any
                        // other status, null included, gives 3.
                        mWebView.notifyPayResult(1);
                    } else if ("6001".equals(payResult.getResultStatus())) {
                        mWebView.notifyPayResult(2);
                    } else {
                        mWebView.notifyPayResult(3);
                    }
                }));
    }

    private void payWithWechat(String payInfo) {
        PayInfo info = GsonUtils.fromJson(payInfo, PayInfo.class);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), null); //初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        // No result is passed to the page from here; the page is notified from onPayEvent when a
        // PayEvent is posted.
        iwxapi.sendReq(info.getPayReq());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press so the web history is walked back first; only
        // when there is no history does the default handling run.
        if (mWebView.canGoBack()) {
            //如果webView可以回退
            mWebView.goBack();// 返回上一页面
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isSuccess()) {
            mWebView.notifyPayResult(1);
        } else {
            // Cancellation is recognised only by an exact match on the description text; any other
            // failure reports 3 and also shows the description as a message.
            if (event.getDesc().equals("支付已取消")) {
                mWebView.notifyPayResult(2);
            } else {
                mWebView.notifyPayResult(3);
                showMessage(event.getDesc());
            }
        }
    }

    public void reloadUrl() {
        mWebView.loadUrl(url);
    }

    protected void initWebView(Bundle savedInstanceState) {
        int id = MyApplication.getInstance().getCommunityId();
        int storeId = MyApplication.getInstance().getStoreId();
        // Example: with store id 7 and community id 3, the URL is the shop base URL followed by
        // "#/?token=", the token, and "&storeId=7&communityid=3".
        url = String.format("%1$s#/?token=%2$s&storeId=%3$s&communityid=%4$s", UrlConfig.getShopUrl(), getAccount().getToken(), storeId, id);
        LogUtils.d("url-------------->" + UrlConfig.getShopUrl());
        mWebView.loadUrl(url);
        mWebView.setPageLoadListener(new ShopWebView.PageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading("正在加载...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        mWebView.setOnShopListener(new ShopWebView.ShopListener() {
            @Override
            public void onCall(String phone) {
                if (!StringUtils.isEmpty(phone)) {
                    // The dialog is shown on the UI thread with the phone number as its message;
                    // empty or null numbers are ignored.
                    getActivity().runOnUiThread(() -> showLoadingDialog(phone));
                }
            }

            @Override
            public void onWechatPay(String payInfo) {
                payWithWechat(payInfo);
            }

            @Override
            public void onAlipay(String payInfo) {
                getActivity().runOnUiThread(() -> payWithAlipay(payInfo));
            }

            @Override
            public void onTitleChanged(String title) {
                if (!StringUtils.isEmpty(title)) {
                    getActivity().runOnUiThread(() -> {
                        // The detached check is made inside the posted task, so a title that
                        // arrives after the fragment has left its activity is dropped.
                        if (!isDetached()) {
                            tvTitle.setText(title);
                        }
                    });
                }
            }

            @Override
            public void onReload() {
                getActivity().runOnUiThread(() -> reloadUrl());
            }

            @Override
            public void onAction() {
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("果蔬商超");
        containerBack.setVisibility(View.GONE);
        initWebView(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }
}
