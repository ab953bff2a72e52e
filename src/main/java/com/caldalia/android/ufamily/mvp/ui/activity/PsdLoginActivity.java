/*
 * Login screen that signs a user in by phone number and password, or through WeChat or Alipay
 * authorization, and links out to code login, password reset and agreement pages. Password login
 * checks both fields and hands a LoginRequest to the presenter. WeChat sends an auth request to
 * the WeChat app and continues when onLoginEvent receives a LoginEvent on the main thread. Alipay
 * asks the presenter through fetchSavedAccount, and the view callback onAuthInfoReceived then runs
 * the Alipay auth off the main thread and passes its result to handleAuthResult. Both third-party
 * paths leave loginType and their identifier in fields that handleLoginCode forwards to the
 * account edit page.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.contract.view.LoginView;
import com.caldalia.android.ufamily.di.module.LoginCodeFragmentModule;
import com.caldalia.android.ufamily.injection.component.FragmentComponent2;
import com.caldalia.android.ufamily.mvp.http.entity.event.LoginEvent;
import com.caldalia.android.ufamily.mvp.http.entity.request.AlipayLoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.LoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.WechatLoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.AuthResult;
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/normal/activity/login")
public class PsdLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    /**
     * These view fields are filled by the PsdLoginActivity_ViewBinding constructor and set back to
     * null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.container_left)
    ViewGroup containerBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_forgot_psd)
    TextView tvForgotPsd;
    @BindView(R.id.container_pwd_reset)
    RelativeLayout container_pwd_reset;
    @BindView(R.id.tv_login)
    Button tvLogin;
    @BindView(R.id.et_psd_phone)
    EditText etPhoneNumber;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.et_psd_psd)
    EditText etPassword;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.iv_wechat_login)
    TextView ivWechatLogin;
    @BindView(R.id.iv_ali_login)
    TextView ivAliLogin;

    // 保存授权信息
    private String authInfo;
    // 保存授权登录的code
    private String authCode;
    // 登录方式：1 微信，2 支付宝
    private int loginType;
    // 微信登录返回的openid
    private String openId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psd_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        tvForgotPsd.setText("忘记密码");
        container_pwd_reset.setVisibility(View.VISIBLE);
        containerBack.setOnClickListener(v -> onBackPressedSupport());

        ivPhoneClear.setOnClickListener(v -> {
            etPhoneNumber.setText("");
        });
        // 密码登录
        tvLogin.setOnClickListener(v -> {
            // Both fields are checked again on click: an empty field shows a prompt and returns
            // before any request is built.
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                showMessage("请输入手机号码");
                return;
            }

            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                showMessage("请输入密码");
                return;
            }

            // The first LoginRequest argument is null, and the phone and password are sent as
            // typed, without trimming.
            LoginRequest request = new LoginRequest(null, etPhoneNumber.getText().toString(), etPassword.getText().toString());
            mPresenter.login2(request);
        });

        tvEye.setOnClickListener(v -> {
            // The selected state of tvEye is the visibility flag: selected shows the password as
            // plain text, unselected masks it again.
            tvEye.setSelected(!tvEye.isSelected());
            etPassword.setTransformationMethod(tvEye.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            etPassword.setSelection(etPassword.getText().length());
        });

        // 验证码登录
        tvCodeLogin.setOnClickListener(v -> {
            // The code-login link and the reset row open the same account edit route and differ
            // only in the type extra: 3 here, 2 from the reset row, 4 from handleLoginCode.
            ARouter.getInstance().build("/normal/activity/account/edit").withInt("type", 3).navigation();
        });

        container_pwd_reset.setOnClickListener(v -> {
            ARouter.getInstance().build("/normal/activity/account/edit").withInt("type", 2).navigation();
        });

        ivWechatLogin.setOnClickListener(v -> {
            // loginType is set before the request goes out so that handleLoginCode knows which
            // login ran: 1 for WeChat, 2 for Alipay.
            loginType = 1;
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_examplelink";
            // The WeChat reply does not come back to this method; the screen continues only when
            // onLoginEvent receives a LoginEvent.
            api.sendReq(req);
        });

        ivAliLogin.setOnClickListener(v -> {
            loginType = 2;
            // Nothing more happens here; the Alipay flow resumes in onAuthInfoReceived once an
            // auth string is supplied.
            mPresenter.fetchSavedAccount();
        });

        setupTextWatchers();
    }

    /**
     * Reached through the debounced listeners set in PsdLoginActivity_ViewBinding, not from
     * initView; each case opens the web route with a page address and a title.
     */
    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                ARouter.getInstance().build("/activity/web")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.company.example/treaty/privacy/ajjf_privacy.html")
                        .withString("EXTRA_KEY_WEB_TITLE", "用户协议")
                        .navigation();
                break;
            case R.id.tv_privacy:
                ARouter.getInstance().build("/activity/web")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.company.example/treaty/privacy/privacy.html")
                        .withString("EXTRA_KEY_WEB_TITLE", "隐私协议")
                        .navigation();
                break;
        }
    }

    /**
     * Each watcher recomputes the login button's enabled state from both fields after every edit,
     * using trimmed text. Example: phone "138" with password "  " gives hasPwd false, so the
     * button stays disabled. The phone watcher also shows the clear icon only while the trimmed
     * phone is non-empty.
     */
    private void setupTextWatchers() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasPhone = s.toString().trim().length() > 0;
                ivPhoneClear.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
                boolean hasPwd = etPassword.getText().toString().trim().length() > 0;
                tvLogin.setEnabled(hasPhone && hasPwd);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasPwd = s.toString().trim().length() > 0;
                boolean hasPhone = etPhoneNumber.getText().toString().trim().length() > 0;
                tvLogin.setEnabled(hasPhone && hasPwd);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean useEventBus() {
        // Opts this activity into EventBus delivery, on which onLoginEvent relies.
        return true;
    }

    /**
     * Runs on the main thread whichever thread posted the event, so the presenter is called from
     * the UI thread. The open id is sent and also kept in openId for handleLoginCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        WechatLoginRequest request = new WechatLoginRequest(null, null, event.getOpenId());
        openId = event.getOpenId();
        mPresenter.loginWithWechat(request);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity passed to LoginCodeFragmentModule,
        // then injects this activity.
        FragmentComponent2.LoginComponentBuilder builder = FragmentComponent2.builder();
        builder.appComponent(appComponent);
        builder.loginCodeFragmentModule(new LoginCodeFragmentModule(this));
        builder.build().inject(this);
    }

    /**
     * Wraps the blocking authV2 call in an Observable so it runs on the subscribeOn scheduler
     * rather than the UI thread. It emits one AuthResult, which is handled on the main thread. The
     * subscription is handed to subscribe().
     */
    private void startAlipayAuth(String authInfo) {
        subscribe(Observable.<AuthResult>create(emitter -> {
            Map<String, String> data = new AuthTask(PsdLoginActivity.this).authV2(authInfo, true);
            emitter.onNext(new AuthResult(data, true));
        })
                .subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleAuthResult(result)));

    }

    @Override
    public void showCodeSent() {
        showMessage("验证码已发送");
    }

    @Override
    public void onLoginSuccess() {
        // NEW_TASK together with CLEAR_TASK empties the existing task before the main activity
        // starts, so Back from main cannot return to this screen.
        ARouter.getInstance().build("/activity/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("EXTRA_KEY_REFRESH", true)
                .navigation(this);

        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void showError(String str) {

    }

    @Override
    public void onAuthInfoReceived(String authInfo) {
        // The string is kept in authInfo and then started right away.
        this.authInfo = authInfo;
        startAlipayAuth(this.authInfo);
    }

    @Override
    public void handleLoginCode(int code) {
        // Any code other than 90 counts as logged in: that branch goes to main without the
        // clear-task flags used by onLoginSuccess and finishes. openId is set only in onLoginEvent
        // and authCode only after an accepted Alipay result. The value that does not match
        // loginType is therefore null or whatever an earlier attempt left.
        if (code == 90) {
            // 90 时带上第三方登录信息进入账号编辑页（type 4）
            ARouter.getInstance().build("/normal/activity/account/edit")
                    .withInt("type", 4)
                    .withInt("loginType", loginType)
                    .withString("openId", openId)
                    .withString("authCode", authCode)
                    .navigation();
        } else {
            ARouter.getInstance().build("/activity/main").navigation();
            finish();
        }
    }

    private void handleAuthResult(AuthResult authResult) {
        // Only status "9000" together with result code "200" counts as authorized and is sent to
        // the presenter. Otherwise an empty auth code shows a cancel and a present one shows a
        // failure. Example: status "9000", result code "400" and a non-empty code gives 授权失败.
        if (TextUtils.equals(authResult.getResultStatus(), "9000")
                && TextUtils.equals(authResult.getResultCode(), "200")) {
            AlipayLoginRequest request = new AlipayLoginRequest(authResult.getAuthCode(), null, null);
            // Kept for handleLoginCode, which forwards it when the login code is 90.
            authCode = authResult.getAuthCode();
            mPresenter.loginWithAlipay(request);
        } else if (TextUtils.isEmpty(authResult.getAuthCode())) {
            showMessage("授权取消");
        } else {
            showMessage("授权失败");
        }
    }

    @Override
    public void post(Runnable runnable) {

    }

}
