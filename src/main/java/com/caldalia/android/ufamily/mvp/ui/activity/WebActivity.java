/*
 * Shows the page named by the injected url in a ShopWebView, under a top bar titled from the
 * injected title. getLayoutId locks the screen to portrait on every API level but 26 and then
 * injects the extras that initView reads. Of the page callbacks, only callPhone acts, by opening
 * the dialer.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.qmuiteam.qmui.widget.QMUITopBar;

@Route(path = "/activity/web")
public class WebActivity extends BaseSwipeBackActivity {

    @BindView(R.id.top_bar)
    QMUITopBar mTopBar;
    @BindView(R.id.web_content)
    ShopWebView mWebView;

    @Autowired(name = "EXTRA_KEY_WEB_URL")
    String url;


    @Autowired(name = "EXTRA_KEY_WEB_TITLE")
    String title;

    @Override
    protected int getLayoutId() {
        // API 26 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Injection runs here, before initView uses url and title.
        ARouter.getInstance().inject(this);
        return R.layout.activity_web;
    }

    private void onTopBarBackClick(View view) {
        onBackPressedSupport();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle(title);
        // The top bar's back button goes through onBackPressedSupport, the same path as the system
        // back key.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onTopBarBackClick(view));
        mWebView.loadUrl(url);
        mWebView.setOnShopListener(new ShopWebView.OnShopListener() {

            @Override
            public void callPhone(String phone) {
                // ACTION_DIAL only fills the dialer with the number and the user still places the
                // call; the number is not checked for empty here.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel://" + phone));
                startActivity(intent);
            }

            @Override
            public void onTokenInvalid() {

            }

            @Override
            public void goHome() {

            }

            @Override
            public void changeTitle(String title) {

            }

            @Override
            public void weChatPay(String orderInfo) {

            }

            @Override
            public void aliPay(String orderInfo) {

            }
        });
    }

    @Override
    public void post(Runnable action) {

    }

}
