/*
 * Runs a multi-page phone account flow in a pager, with one SmsAccountFragment per page: phone
 * number, SMS code and, for type 1 and 2, a password page. The right title button checks the
 * current page's input, stores it in a field and then either moves one page forward or, on the
 * last page, calls submit. submit builds a presenter request chosen by type. The presenter answers
 * through the LoginView callbacks below. The WeChat result arrives as a LoginEvent on the event
 * bus, and the Alipay result arrives through startAlipayAuth. The step and isLastStep fields
 * follow the pager position and decide what the next button and back press do.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.dagger.component.DaggerLoginComponent;
import com.caldalia.android.ufamily.view.contract.LoginView;
import com.caldalia.android.ufamily.di.module.LoginCodeFragmentModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.LoginEvent;
import com.caldalia.android.ufamily.mvp.http.entity.request.AlipayLoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.BackPasswordRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.LoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.NewPsdVerifyCodeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.RegisterRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.WechatLoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.AuthResult;
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter;
import com.caldalia.android.ufamily.mvp.ui.fragment.SmsAccountFragment;
import com.caldalia.android.ufamily.mvp.ui.widget.NoScrollViewPager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * The same route opens this activity again: handleLoginWay case 3 passes type 3, and onLoginResult
 * passes type 4 together with the third-party fields.
 */
@Route(path = "/normal/activity/account/edit")
public class SmsAccountActivity extends BaseSwipeBackActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.container_left)
    RelativeLayout containerLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_right)
    RelativeLayout containerRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Set to 1 for WeChat or 2 for Alipay in handleLoginWay. In submit, any value other than 1
     * takes the Alipay request.
     */
    @Autowired
    int loginType;

    /**
     * Selects the flow used in submit: 1 registration, 2 password recovery, 3 SMS code login, 4
     * binding a phone to a third-party login. Only types 1 and 2 get a third page.
     */
    @Autowired
    int type;

    /**
     * Filled from the extra, or by onLoginEvent, and forwarded to the type-4 screen.
     */
    @Autowired
    String openId;

    /**
     * Filled from the extra, or by handleAuthResult after a successful Alipay authorization.
     */
    @Autowired
    String authCode;

    /**
     * phone, code and password are set by the validation helpers as the user passes each page.
     * verifyToken comes from onVerifyCodeChecked and is used only for password recovery.
     */
    private String phone, code, password, verifyToken;
    private List<SmsAccountFragment> fragments;

    /**
     * Index of the current page. It is incremented before setCurrentItem and then set again to the
     * same value by onPageSelected.
     */
    private int step = 0;
    /**
     * Changed only in onPageSelected, so it reflects the page the pager last reported as selected.
     */
    private boolean isLastStep = false;


    /**
     * getCount dereferences fragments, so the adapter is attached in initView only after the list
     * has been filled.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).loginCodeFragmentModule(new LoginCodeFragmentModule(this)).build().inject(this);
    }


    @Override
    protected int getLayoutId() {
        // Injecting here puts the extras into the fields when the layout is requested, so type can
        // already be read when the pages are built.
        ARouter.getInstance().inject(this);
        return R.layout.activity_sms_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        containerRight.setVisibility(View.VISIBLE);
        containerLeft.setOnClickListener(v -> onBackPressedSupport());
        tvRight.setTextColor(getResources().getColor(R.color.app_color_theme));
        tvRight.setText("下一步");
        fragments = new ArrayList<>();

        // Every page uses the same fragment route. The pages differ only in the step argument,
        // with type passed along so each page can adapt.
        Postcard postcard1 = ARouter.getInstance().build("/normal/fragment/FragmentSmsAccount").withInt("type", type).withInt("step", 1);
        SmsAccountFragment frag_1 = (SmsAccountFragment) postcard1.navigation();

        Postcard postcard2 = ARouter.getInstance().build("/normal/fragment/FragmentSmsAccount").withInt("type", type).withInt("step", 2);
        SmsAccountFragment frag_2 = (SmsAccountFragment) postcard2.navigation();

        // The send-SMS callback does nothing on the phone page. Only the code page sends a code.
        frag_1.setOnAccountListener(new SmsAccountFragment.OnAccountListener() {
            @Override
            public void onSendSmsClick() {

            }

            @Override
            public void onLoginWaySelected(int position) {
                handleLoginWay(position);
            }
        });

        frag_2.setOnAccountListener(new SmsAccountFragment.OnAccountListener() {
            @Override
            public void onSendSmsClick() {
                // Uses the phone stored by isPhoneValid when the user left page 0, so phone is set
                // before this page can be reached.
                mPresenter.sendVerifyCode(phone);
            }

            @Override
            public void onLoginWaySelected(int position) {
                handleLoginWay(position);
            }
        });

        fragments.add(frag_1);
        fragments.add(frag_2);

        // registration (1) and password recovery (2) have a third step for the password
        if (type == 1 || type == 2) {
            // The third page collects the password. Its position 2 matches step 2 in bindNextClick
            // and fragments.get(2) in submit.
            Postcard postcard3 = ARouter.getInstance().build("/normal/fragment/FragmentSmsAccount").withInt("type", type).withInt("step", 3);
            SmsAccountFragment frag_3 = (SmsAccountFragment) postcard3.navigation();
            frag_3.setOnAccountListener(new SmsAccountFragment.OnAccountListener() {
                @Override
                public void onSendSmsClick() {

                }

                @Override
                public void onLoginWaySelected(int position) {
                    handleLoginWay(position);
                }
            });
            fragments.add(frag_3);
        }

        // Attached only after the list is complete, so getCount returns 2 or 3 from the start.
        vpContent.setAdapter(pagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page is the one at position size - 1. With three pages (types 1 and 2),
                // position 2 shows "完成". With two pages (types 3 and 4), position 1 shows it.
                step = position;
                if (position == fragments.size() - 1) {
                    isLastStep = true;
                    tvRight.setText("完成");
                } else {
                    tvRight.setText("下一步");
                    isLastStep = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        bindNextClick();

    }

    /**
     * Position 1 starts WeChat authorization, 2 marks Alipay and asks the presenter for account
     * data, 3 reopens this screen as SMS code login and finishes this one once it arrives, and 4
     * returns to the login screen in a cleared task. Other positions do nothing.
     */
    private void handleLoginWay(int position) {
        switch (position) {
            case 1:
                // WeChat login
                sendWechatAuth();
                loginType = 1;
                break;

            case 2:
                // Alipay login
                loginType = 2;
                mPresenter.fetchSavedAccount();
                break;
            case 3:
                Postcard postcard = ARouter.getInstance().build("/normal/activity/account/edit").withInt("type", 3);
                postcard.navigation(SmsAccountActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });

                break;
            case 4:
                ARouter.getInstance().build("/normal/activity/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                break;
        }
    }

    /**
     * Logs in with only the WeChat openId. The openId is also kept, so a verifyMode 90 answer can
     * forward it to the type-4 binding screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        WechatLoginRequest wechatLoginRequest = new WechatLoginRequest(null, null, loginEvent.getOpenId());
        openId = loginEvent.getOpenId();
        mPresenter.loginWithWechat(wechatLoginRequest);
    }


    private void bindNextClick() {
        // Each page validates and stores its own input: step 0 the phone, step 1 the code, step 2
        // the password. On failure a toast is shown and the page stays.
        containerRight.setOnClickListener(v -> {
            switch (step) {
                case 0:
                    if (!isPhoneValid()) {
                        ToastUtils.showShort("请输入正确的手机号");
                        return;
                    }
                    break;
                case 1:
                    if (!isCodeValid()) {
                        ToastUtils.showShort("请输入验证码");
                        return;
                    }
                    // Password recovery checks the code on the server instead of advancing.
                    // onVerifyCodeChecked stores the token and moves to the password page.
                    if (type == 2) {
                        mPresenter.verifyNewPassword(new NewPsdVerifyCodeRequest(phone, code));
                        return;
                    }
                    break;
                case 2:
                    if (!isPasswordValid()) {
                        ToastUtils.showShort("请输入至少6位密码!");
                        return;
                    }
                    break;
            }
            // In two-page flows, step 1 is the last page, so submit follows directly after the
            // code check. In type 1, submit happens only at step 2.
            if (isLastStep) {
                submit();
            } else {
                vpContent.setCurrentItem(++step);
            }
        });
    }

    /**
     * Reads the values stored during validation. A type outside 1 to 4 sends nothing.
     */
    private void submit() {
        switch (type) {
            case 2:
                // password recovery
                mPresenter.retrievePassword(new BackPasswordRequest(verifyToken, fragments.get(2).getPassword()));
                break;
            case 1:
                // registration
                mPresenter.register(new RegisterRequest(phone, code, password));
                break;
            case 3:
                // SMS code login
                mPresenter.login2(new LoginRequest(code, phone, null));
                break;
            case 4:
                // binding a phone to a third-party login
                if (loginType == 1) {
                    mPresenter.loginWithWechat(new WechatLoginRequest(phone, code, openId));
                } else {
                    mPresenter.loginWithAlipay(new AlipayLoginRequest(authCode, code, phone));
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Back moves one page backward. The activity is left only from the first page.
     */
    @Override
    public void onBackPressedSupport() {
        if (step > 0) {
            vpContent.setCurrentItem(--step);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void onVerifyCodeSent() {
        ToastUtils.showShort("发送成功");
        // Index 1 is the code page, which owns the resend countdown.
        fragments.get(1).startCountdown();
    }

    @Override
    public void onLoginResult(int verifyMode) {
        // verifyMode 90 opens the type-4 binding screen and keeps this one open. Any other value
        // goes to the main screen and finishes this one.
        if (verifyMode == 90) {
            ARouter.getInstance().build("/normal/activity/account/edit").withInt("type", 4)
                    .withInt("loginType", loginType).withString("openId", openId).withString("authCode", authCode)
                    .navigation();
        } else {
            ARouter.getInstance().build("/activity/main").navigation();
            finish();
        }
    }

    @Override
    public void onVerifyCodeChecked(String verifyToken) {
        showMessage("验证成功");
        this.verifyToken = verifyToken;
        // After a one-second pause the code page advances to the password page. In type 2 this is
        // the only way to move past the code page.
        subscribe(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> vpContent.setCurrentItem(++step)));
    }

    @Override
    public void onSubmitSuccess() {
        // Recovery shows a message, then after 1.5 seconds returns to login in a cleared task.
        // Other types show a toast and open the main screen without finishing this one.
        if (type == 2) {
            showMessage("找回成功,将返回登录");
            subscribe(Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> ARouter.getInstance().build("/normal/activity/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()));
        } else {
            ToastUtils.showShort("操作成功");
            ARouter.getInstance().build("/activity/main").navigation();
        }
    }

    @Override
    public void startAlipayAuth(String alipayInfo) {
        // authV2 blocks until the user answers, so it runs on the io scheduler. The result is then
        // handled on the main thread.
        subscribe(Observable.create((ObservableOnSubscribe<AuthResult>) emitter -> {
            Map<String, String> authResult = new AuthTask(SmsAccountActivity.this).authV2(alipayInfo, true);
            emitter.onNext(new AuthResult(authResult, true));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResult -> handleAuthResult(authResult)));
    }

    /**
     * 校验手机号码格式
     */
    private boolean isPhoneValid() {
        // Reads from the page at step, so it only holds input when called from the page that owns
        // the phone field.
        phone = fragments.get(step).getPhone();
        return RegexUtils.isMobileSimple(phone);

    }


    private boolean isCodeValid() {
        code = fragments.get(step).getCode();
        return !StringUtils.isEmpty(code);
    }

    private boolean isPasswordValid() {
        password = fragments.get(step).getPassword();
        // Requires at least six characters: "abc123" passes and "abc12" fails.
        return password.length() >= 6;
    }

    private void sendWechatAuth() {
        final IWXAPI api = WXAPIFactory.createWXAPI(SmsAccountActivity.this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_example_login";
        // This only sends the request. A login outcome is handled in onLoginEvent, which reads the
        // openId from the event.
        api.sendReq(req);
    }


    /**
     * 处理支付宝授权
     *
     * @param authResult
     */
    private void handleAuthResult(AuthResult authResult) {
        // Succeeds only when resultStatus is "9000" and resultCode is "200". The authCode is kept
        // in case the server asks for phone binding.
        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            AlipayLoginRequest alipayLoginRequest = new AlipayLoginRequest(authResult.getAuthCode(), null, null);
            authCode = authResult.getAuthCode();
            mPresenter.loginWithAlipay(alipayLoginRequest);
        } else {
            // Without an auth code the attempt counts as cancelled. With one, it counts as a
            // failure.
            if (TextUtils.isEmpty(authResult.getAuthCode())) {
                showMessage("授权取消");
            } else
                showMessage("授权失败");
        }
    }

}
