/*
 * Housekeeper service page. setupFragmentComponent builds a DaggerServiceComponent whose
 * ServiceModule wraps this fragment as the KeeperView, and that component injects the
 * KeeperServicePresenter. initData asks the presenter for keeper service data, which comes back
 * through showKeeper and is only logged. Each of four buttons opens KeeperServiceCreateActivity
 * with a title and a service number when the user info holds a keeper Hx name. Otherwise the
 * button shows a toast and routes to the keeper page.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.community.KeeperView;
import com.caldalia.android.ufamily.mvp.helper.UserHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.KeeperServicePresenter;
import com.caldalia.android.ufamily.mvp.xl.page.keeper.ui.KeeperServiceCreateActivity;

public class KeeperFragment extends BaseMvpFragment<KeeperServicePresenter> implements KeeperView {
    public static KeeperFragment newInstance() {
        return new KeeperFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_keeper;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on presenter having been injected in setupFragmentComponent.
        presenter.requestKeeperService();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Base setup runs before this component injects the presenter field.
        super.setupFragmentComponent(appComponent);
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showKeeper(KeeperResult entity) {
        // Only logs the result; no view is updated from it.
        LogUtils.d("KeeperFragment" + entity.toString());

    }

    @OnClick({R.id.button_outsource, R.id.button_express, R.id.button_errand, R.id.button_complaint})
    public void onClick(View view) {
        // Example: button_express calls startKeeperService with its title and service type 10,
        // while button_complaint passes 0; ids not listed here do nothing.
        switch (view.getId()) {
            //外卖
            case R.id.button_outsource:
                startKeeperService("外卖", 6);
                break;
            //快递
            case R.id.button_express:
                startKeeperService("取快递", 10);
                break;
            //跑腿
            case R.id.button_errand:
                startKeeperService("跑腿代购", 9);
                break;
            //建议
            case R.id.button_complaint:
                startKeeperService("投诉建议", 0);
                break;
        }
    }

    /**
     * The gate and the data come from two places: the keeper Hx name in the application's user
     * info picks the branch, while keeperId is read from UserHelper.getUserResult().
     */
    private void startKeeperService(String title, int serviceType) {
//        管家服务
        String keeperHxName = getMyApplication().getUserInfo().getKeeperHxName();
        // StringUtils.isEmpty counts both null and a zero-length string as missing.
        if (!StringUtils.isEmpty(keeperHxName)) {
            UserResult userResult = UserHelper.getUserResult();
            Intent intent = new Intent();
            intent.putExtra("title", title);
            // serviceType goes in as an int extra under serviceId, so the receiving activity must
            // read it as an int.
            intent.putExtra("serviceId", serviceType);
            intent.setClass(getContext(), KeeperServiceCreateActivity.class);
            intent.putExtra("keeperId", userResult.getHkeeperId());
            startActivity(intent);
        } else {
            ToastUtils.showLong("请到管家页面绑定管家就可以为您提供服务了");
            // Navigation goes by ARouter path, which must match a registered route for a page to
            // open.
            ARouter.getInstance().build("/mine/keeper/container").navigation();
        }
    }
}
