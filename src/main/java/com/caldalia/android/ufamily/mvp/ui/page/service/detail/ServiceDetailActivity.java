/*
 * A service detail screen that shows the service page in a web view and, for type 0, also loads
 * the service data used by the booking dialog. The type and id come from the route extras and
 * choose the page address, title and whether the bottom bar shows. Page-finished callbacks and the
 * presenter's showService share the loadToggle flag, so the loading view is hidden only after both
 * have arrived. The bottom bar opens a keeper chat or opens booking.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.community.ServiceView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;

@Route(path = "/service/detail/activity")
public class ServiceDetailActivity extends BaseMvpActivity<ServiceDetailPresenter> implements ServiceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    ShopWebView webView;
    @BindView(R.id.container_bottom)
    ViewGroup containerBottom;

    @Autowired
    int serviceId;
    @Autowired
    int serviceType = 0;
    // 页面加载完成与数据返回都到达后才隐藏加载框
    private boolean loadToggle = false;
    /**
     * Stays null until showService runs, so booking is refused with a message before the data
     * arrives.
     */
    ServiceResult serviceResult;

    @OnClick(R.id.btn_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_manager_contact)
    void onManagerClick() {
        // With a keeper chat name the chat opens; with an empty name the user is sent to the
        // keeper page instead.
        String keeperName = getMyApplication().getUserInfo().getKeeperHxName();
        if (!StringUtils.isEmpty(keeperName)) {
            ChatActivity.startKeeperChat(this, keeperName);
        } else {
            ARouter.getInstance().build("/mine/keeper/container").navigation();
        }
    }

    @OnClick(R.id.btn_service_go)
    void onServiceGo() {
        if (serviceResult == null) {
            showMessage("服务获取失败");
            return;
        }
        new ServiceBookingDialog(this, serviceResult).show();
    }

    @Override
    protected int getLayoutId() {
        // Injection happens here so serviceId and serviceType hold the intent values when this
        // method is called.
        ARouter.getInstance().inject(this);
        return R.layout.activity_service_detail_v2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String serviceUrl = "";
        // Type 0 loads the service page for serviceId; any other type loads the decoration page
        // and hides the bottom bar.
        if (serviceType == 0) {
            serviceUrl = String.format("%s?serviceId=%s&isApp=1", "http://serviceh5.example", serviceId);
        }else {
            serviceUrl = String.format("%s/index.html", "http://decor.example/");
            containerBottom.setVisibility(View.GONE);
        }
        webView.setOnServiceLiner(new ShopWebView.OnServiceListener() {
            @Override
            public void goHome() {
                onBackClick();
            }

            @Override
            public void onTokenInvalid() {

            }
        });
        webView.loadUrl(serviceUrl);
        webView.setOnPageListener(new ShopWebView.OnPageListener() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                // The first of page-finished and showService sets the flag, and the second hides
                // loading and clears it; for example, page first gives true, then the data hides
                // loading and sets false.
                if (loadToggle) {
                    hideLoading();
                    loadToggle = false;
                } else {
                    loadToggle = true;
                }
                // Other types load no service data, so loading is hidden right away and the type
                // is passed to the page.
                if (serviceType != 0) {
                    hideLoading();
                    webView.setServiceInfo(serviceType);
                }
            }
        });

        // Only type 0 asks the presenter for data, matching the page choice above.
        if (serviceType == 0) {
            presenter.loadServiceDetail(serviceId);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Types outside 0 to 4 leave the title as laid out.
        switch (serviceType) {
            case 1:
                tvTitle.setText("新房装修");
                break;
            case 2:
                tvTitle.setText("旧房改造");
                break;
            case 3:
                tvTitle.setText("免费报价");
                break;
            case 4:
                tvTitle.setText("免费设计");
                break;
            case 0:
                tvTitle.setText("服务详情");
                break;
        }

    }

    /**
     * 请求回调显示数据
     */
    @Override
    public void showService(ServiceResult serviceResult) {
        // Storing the result enables booking; the flag then does the same hand-off as
        // onPageFinished.
        this.serviceResult = serviceResult;
        if (loadToggle) {
            hideLoading();
            loadToggle = false;
        } else {
            loadToggle = true;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerServiceComponent.builder().appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }
}
