/*
 * Shows the web page at the routed url in a QMUIWebView, with a loading indicator during each page
 * load. ARouter injection runs in getLayoutId so url is set before initView reads it. An empty url
 * only shows a "file not found" message and loads nothing; initData does no work.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

@SuppressLint("NonConstantResourceId")
@Route(path = "/gm/preview/activity")
public class GMPreviewActivity extends BaseActivity {
    @Autowired
    String url = "";

    @BindView(R.id.webView)
    QMUIWebView webView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @OnClick(R.id.backView)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        ARouter.getInstance().inject(this);
        return R.layout.g_m_activity_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // StringUtils.isEmpty covers both null and "", so either value stops here before any
        // WebView setup.
        if (StringUtils.isEmpty(url)) {
            showMessage("找不到文件");
            return;
        }
        webView.setWebViewClient(new QMUIWebViewClient(false, false) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O, the link is loaded into the same WebView by hand and true is
                // returned; on O and later, returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The loading indicator appears at every page start, including redirects and
                // followed links, and hides again in onPageFinished.
                showLoading("正在加载...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        webView.loadUrl(url);

    }

    /**
     * Empty, since all setup depends on url and happens in initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
