/*
 * Runs the login landing screen: a three-slide banner, an agreement check box and three login
 * buttons. initViews sets the one-tap carrier verification UI and starts a pre-verification, whose
 * callback records in preVerifyPassed whether one-tap login may be tried. A tap on the one-tap
 * button then runs the verification and hands its tokens to the presenter's fastLogin.
 * navigateToMain opens the main activity and closes the host one. Each login button first requires
 * the agreement box to be checked.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.FragmentComponent2;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.view.LoginView;
import com.caldalia.android.ufamily.di.module.LoginCodeFragmentModule;
import com.caldalia.android.ufamily.mvp.http.entity.helper.LoginBannerBean;
import com.caldalia.android.ufamily.mvp.http.entity.request.FastLoginRequest;
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter;
import com.caldalia.android.ufamily.mvp.ui.widget.home.BannerViewHolder;
import com.caldalia.android.ufamily.utils.ClickUtils;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class LoginIndexFragment extends BaseMvpFragment<LoginPresenter> implements LoginView {
    @BindView(R.id.banner_search)
    BannerViewPager<LoginBannerBean, BannerViewHolder> mBanner;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * These LoginView callbacks are left empty in this fragment.
     */
    @Override
    public void onResultCode(int code) {

    }

    @Override
    public void onPhoneNumber(String phone) {

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onToast(String msg) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public Context getHostContext() {
        // The host activity serves as the context.
        return getActivity();
    }


    public LoginIndexFragment newInstance() {
        return new LoginIndexFragment();
    }

    /**
     * Each privacy link opens the web page activity with its own page and an empty title; the
     * agreement box does not gate these links.
     */
    @OnClick({R.id.tv_privacy_pri, R.id.tv_privacy_res})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_pri:
                ARouter.getInstance()
                        .build("/activity/web")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.service.example/treaty/privacy/ajjf_privacy.html")
                        .withString("EXTRA_KEY_WEB_TITLE", "")
                        .navigation();
                break;
            case R.id.tv_privacy_res:
                ARouter.getInstance()
                        .build("/activity/web")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.service.example/treaty/privacy/privacy.html")
                        .withString("EXTRA_KEY_WEB_TITLE", "")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Starts false and is set only by the pre-verification callbacks, so a one-tap attempt made
     * before pre-verification finishes is refused with a prompt.
     */
    private boolean preVerifyPassed = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent2.Builder builder = FragmentComponent2.builder();
        builder.appComponent(appComponent);
        // The module is constructed with this fragment as its argument.
        builder.loginCodeFragmentModule(new LoginCodeFragmentModule(this));
        builder.build().inject(this);


    }

    @Override
    protected int getLayoutId() {
        // ARouter field injection for this fragment runs here, before the layout resource id is
        // returned.
        ARouter.getInstance().inject(this);
        return 2131427373;
    }

    public void initBanner() {
        // Three fixed slides, each an image resource with a caption in one of its two text slots;
        // the list goes to the banner at the end of the settings chain.
        List<LoginBannerBean> list = new ArrayList<>();
        list.add(new LoginBannerBean(2131165590, "", "寻找身边能认识的邻居"));
        list.add(new LoginBannerBean(2131165591, "联系专属管家", ""));
        list.add(new LoginBannerBean(2131165592, "", "为您免费送上门"));
        mBanner.b(true)
                .a(true)
                .c(2)
                .b(0)
                .a(Color.parseColor(""), Color.parseColor(""))
                .a(BannerViewHolder::new)
                .d(2000)
                .a(list);
    }

    @OnClick({R.id.btn_account_login, R.id.btn_login, R.id.btn_service_login})
    public void onViewClicked(View view) {
        // The agreement check comes before the switch, so it gates all three buttons.
        if (!cbAgree.isChecked()) {
            showMessage("请先同意<<用户协议>>和<<隐私政策>>");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_account_login:
                ARouter.getInstance()
                        .build("/normal/activity/login")
                        .navigation();
                break;
            case R.id.btn_login:
                // Only this button is guarded against fast double taps, since it starts an
                // asynchronous verification.
                if (ClickUtils.isFastDoubleClick()) {
                    LogUtils.d("------isDouble-------------");
                    return;
                }
                if (!preVerifyPassed) {
                    showMessage("当前无法一键登录，请检查移动数据是否打开");
                    return;
                }
                // Each verification callback below hides this loading state, whichever way the
                // flow ends.
                showLoading("");
                SecVerify.verify(new VerifyCallback() {
                    @Override
                    public void onOtherLogin() {
                        n.a.a.a("", new Object[0]);
                        hideLoading();
                    }

                    @Override
                    public void onUserCanceled() {
                        n.a.a.a("", new Object[0]);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        hideLoading();
                        showMessage("一键登录失败，请尝试打开移动数据或使用其他方法进行登录");
                        n.a.a.a("" + e.getMessage() + e.getCode() + "" + e.getCause(), new Object[0]);
                    }

                    @Override
                    public void onComplete(VerifyResult result) {
                        hideLoading();
                        // The result's token, operator token and operator value together form the
                        // fast-login request.
                        mPresenter.fastLogin(new FastLoginRequest(result.getToken(), result.getOpToken(), result.getOperator()));
                    }
                });
                break;
            case R.id.btn_service_login:
                ARouter.getInstance()
                        .build("/normal/activity/account/edit")
                        .withInt("type", 1)
                        .navigation();
                break;

        }
    }

    @Override
    public void navigateToMain() {
        ARouter.getInstance()
                .build("/activity/main")
                .navigation();
        // Finishing the activity keeps the login screen off the back stack once the main activity
        // is open.
        getActivity().finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // When the app does not require agreement, the box starts checked and the login buttons
        // work at once.
        if (!MyApplication.getInstance().agreementRequired) {
            cbAgree.setChecked(true);
        }
        initBanner();

        // 这里设置当前界面的一些UI
        UiSettings uiSettings = new UiSettings.Builder()
                .setLoginBtnImgId(2131165921)

                .setAgreementColorId(R.color.login_agreement)
                .setCusAgreementNameId1("《用户协议》")
                .setCusAgreementUrl1("http://www.service.example/treaty/privacy/ajjf_privacy.html")
                .setAgreementTextAnd1("")
                .setAgreementTextStart("")
                .setAgreementCmccText("《中国移动隐私协议》")
                .setAgreementCuccText("《中国联通隐私协议》")
                .setAgreementCtccText("《中国电信隐私协议》")
                .setAgreementTextEnd("并授权家园里获取本机号码")
                .build();

        SecVerify.setUiSettings(uiSettings);

        // Runs asynchronously; onComplete sets preVerifyPassed, and onFailure clears it so that
        // the one-tap button shows its prompt instead of verifying.
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                n.a.a.a("", new Object[0]);
                preVerifyPassed = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                n.a.a.a("" + e.getMessage() + e.getCode() + "" + e.getCause(), new Object[0]);
                preVerifyPassed = false;
            }
        });
    }
}
