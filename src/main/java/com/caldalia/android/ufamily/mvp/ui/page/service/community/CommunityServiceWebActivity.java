/*
 * Shows a web page in ShopWebView. After each page finishes, it runs a follow-up chosen by type:
 * article details for 1, a token for 2, and the guide list otherwise. Each follow-up uses the
 * user's last community id. Back moves through web history before leaving the screen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;

@Route(path = "/community/service/web")
public class CommunityServiceWebActivity extends BaseActivity {
  @Autowired String url;
  @Autowired int type;
  @Autowired int articleId;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.webView) ShopWebView mWebView;

  @OnClick(R.id.ivBack)
  void onBackClick() {
    onBackPressedSupport();
  }

  @Override
  public void onBackPressedSupport() {
    // Leaves the screen only when the web view has no history left.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onBackPressedSupport();
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
  }

  @Override
  protected int getLayoutId() {
    // This call copies the extras into url, type and articleId. initView reads them, so the
    // injection must still happen before initView if it is moved.
    ARouter.getInstance().inject(this);
    return R.layout.activity_property_web;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tvTitle.setVisibility(View.GONE);
    mWebView.loadUrl(url);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // Guards against unbind having cleared the field before a late page callback arrives.
        if (mWebView != null) {
          // onPageFinished fires for every page that finishes, so this follow-up repeats on each
          // navigation inside the web view.
          if (type == 1)
            mWebView.loadInformationInfo(articleId, getMyApplication().getUserInfo().getLastCommunityId());
          else if (type == 2)
            mWebView.setToken(getMyApplication().getUserInfo().getLastCommunityId());
          else
            mWebView.loadGuideList(getMyApplication().getUserInfo().getLastCommunityId());
        }
      }
    });
    // An invalid token is ignored here. goHome only closes this screen.
    mWebView.setOnServiceLiner(new ShopWebView.OnServiceListener() {
      @Override
      public void onTokenInvalid() {

      }

      @Override
      public void goHome() {
        // Closes only this screen.
        finish();
      }
    });
  }
}
