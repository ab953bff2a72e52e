/*
 * Runs the phone-number registration screen: the user types a phone number, a verification code
 * and a password, and the injected AccountPresenter does the network work. The get-code button
 * needs a phone number, then starts a countdown on itself and asks the presenter to send a code.
 * The register button checks all three fields before calling the presenter. The presenter reports
 * back through the LoginView callbacks: showCodeSent shows a toast-style message, and
 * onLoginSuccess routes to "/activity/main". The presenter is only usable after
 * setupActivityComponent has injected it.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.di.component.AccountComponentImpl;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.RegisterRequest;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;
import com.caldalia.android.ufamily.mvp.ui.widget.timer.ButtonCountDownTimer;

@Route(path = "/normal/activity/register")
public class PhoneRegisterActivity extends BaseSwipeBackActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_getCode)
    Button btGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone2register;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Phone number first: with an empty field the tap shows a prompt and returns, so no timer
        // starts and no request is sent.
        btGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                showMessage("请输入手机号码");
                return;
            }
            // A new ButtonCountDownTimer is built on each accepted tap, using that class's own
            // duration and interval constants and bound to btGetCode. It starts before the
            // presenter call, whatever the request later returns.
            ButtonCountDownTimer countDownTimer = new ButtonCountDownTimer(ButtonCountDownTimer.MILLIS_IN_FUTURE,
                    ButtonCountDownTimer.COUNT_DOWN_INTERVAL, btGetCode);
            countDownTimer.start();
            presenter.sendVerifyCode(etPhoneNumber.getText().toString());
        });
        // The checks run in a fixed order: phone, then code, then password, and only the first
        // empty field gets its message. TextUtils.isEmpty tests length only, so text made only of
        // spaces passes.
        tvRegister.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                showMessage("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                showMessage("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                showMessage("请设置密码");
                return;
            }
            // The request object only carries the three strings; its getters feed registerByCode,
            // so a setter and its getter must stay in step.
            RegisterRequest request = new RegisterRequest();
            request.setPhoneNo(etPhoneNumber.getText().toString());
            request.setCode(etCode.getText().toString());
            request.setPassword(etPassword.getText().toString());
            etPhoneNumber.getText().toString();
            presenter.registerByCode(request.getPhoneNo(), request.getCode(), request.getPassword());
        });

        // Each tap flips the selected state. When selected, HideReturnsTransformationMethod shows
        // the password as plain text; when not selected, PasswordTransformationMethod masks it.
        tvEye.setOnClickListener(v -> {
            tvEye.setSelected(!tvEye.isSelected());
            etPassword.setTransformationMethod(tvEye.isSelected() ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the password after the transformation method
            // changes.
            etPassword.setSelection(etPassword.getText().length());
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the account component with the app component and an AccountModule wrapping this
        // view, then injects this activity, which fills in presenter.
        AccountComponentImpl.Builder builder = AccountComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.accountModule(new AccountModule(this));
        builder.build().injectPhoneRegisterActivity(this);
    }

    public void post(Runnable runnable) {

    }

    @Override
    public void showLoading(String title) {

    }

    public void showError(String msg) {

    }

    public Context getActivityContext() {
        return this;
    }

    public void showCodeSent() {
        showMessage("验证码已发送");
    }

    public void onCountdownTick(int countdown) {

    }

    @Override
    public void onLoginSuccess() {
        // Routes to the main activity via ARouter; this screen itself is not finished here.
        ARouter.getInstance().build("/activity/main").navigation();
    }

    @Override
    public void showBindPrompt(String account) {

    }
}
