/*
 * Shows a web page in a ShopWebView inside a pull-to-refresh layout. initData loads a fixed
 * address, then wires a page listener and a refresh listener. Pulling down reloads the page, and
 * the refresh indicator is closed as successful when loading finishes.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MallContainerFragment extends BaseFragment {
    @BindView(R.id.web_view)
    ShopWebView mWebView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    
    /**
     * Called by the refresh layout; the indicator stays open until onPageFinished reports that the
     * reload is done.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        mWebView.reload();
    }
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mWebView.loadUrl("http://shopjoinh5.example/shopJoin.html");
        mWebView.setOnPageListener(new ShopWebView.OnPageListener() {
            @Override
            public void onPageFinished(WebView view, String s) {
                // Runs on every page finish, including the first load, when no pull-to-refresh was
                // started.
                refreshLayout.finishRefresh(true);
            }
    
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            
            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_container;
    }
}
