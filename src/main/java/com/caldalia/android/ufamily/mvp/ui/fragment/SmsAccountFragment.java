/*
 * A fragment that shows one step of a phone-based account flow, chosen by two route arguments.
 * sceneType sets the heading and which login-way entries appear, and step picks the phone, code or
 * password panel. The host reads the input through getPhone, getCode and getPassword, and hears
 * about taps through an optional OnAccountListener. A send-code tap disables its button, and only
 * the end of startCountdown enables it again.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 注册账号，找回密码，短信登录，绑定手机号；第一步输入手机号，第二步输入验证码，第三步输入密码
 */
@Route(path = "/normal/fragment/FragmentSmsAccount")
public class SmsAccountFragment extends BaseFragment {


    public void setOnAccountListener(OnAccountListener listener) {
        this.accountListener = listener;
    }

    /**
     * May stay null; every callback checks it first, so a tap then does only its local view
     * change.
     */
    private OnAccountListener accountListener;

    /**
     * onSendSmsClick fires on a send-code tap, and onLoginWaySelected receives 1 to 4 for the four
     * login-way entries.
     */
    public interface OnAccountListener {

        void onSendSmsClick();

        void onLoginWaySelected(int type);
    }

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.containerPhone)
    ConstraintLayout containerPhone;
    @BindView(R.id.containerCode)
    ConstraintLayout containerCode;
    @BindView(R.id.containerPwd)
    ConstraintLayout containerPwd;
    @BindView(R.id.containerWay)
    ViewGroup containerWay;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivPhoneClear)
    ImageView ivPhoneClear;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSendSms)
    TextView tvSendSms;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.ivPwdVisible)
    ImageView ivPwdVisible;

    @BindView(R.id.tvLoginWechat)
    TextView tvLoginWechat;
    @BindView(R.id.tvLoginAlipay)
    TextView tvLoginAlipay;
    @BindView(R.id.tvLoginSms)
    TextView tvLoginSms;
    @BindView(R.id.tvLoginUname)
    TextView tvLoginUname;

    @Autowired(name = "type")
    int sceneType;// 场景化类型
    @Autowired
    int step;// 步骤

    /**
     * Tracks whether etPwd shows plain text. It starts false, so the first tap on ivPwdVisible
     * switches to the visible variation.
     */
    private boolean passwordVisible = false;

    @Override
    protected int getLayoutId() {
        // Fills sceneType and step from the arguments, and applySceneViews reads both. If both are
        // still 0, applySceneViews returns without showing any panel.
        ARouter.getInstance().inject(this);
        return R.layout.fragment_sms_account;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        applySceneViews();
    }

    private void applySceneViews() {
        switch (sceneType) {
            case 1: // 注册新账号
                tvType.setText("注册新账号");
                break;
            case 2: // 找回密码
                tvType.setText("找回密码");
                break;
            case 3: // 短信登录：隐藏短信登录入口，显示账号登录入口
                tvType.setText("短信登录");
                tvLoginSms.setVisibility(View.GONE);
                tvLoginUname.setVisibility(View.VISIBLE);
                break;
            case 4: // 绑定手机号
                tvType.setText("绑定手机号");
                containerWay.setVisibility(View.GONE);
                break;
            // Any other scene, including 0 from a missing "type", shows no step panel and attaches
            // no login-way listeners.
            default:
                return;
        }

        // 第几步
        switch (step) {
            // Only the current step's panel is made visible; the other panels keep whatever
            // visibility the layout gives them.
            case 1:
                showPhoneInput();
                break;
            case 2:
                showCodeInput();
                break;
            case 3:
                showPasswordInput();
                break;
            default:
                break;
        }

        // 切换登录场景
        tvLoginWechat.setOnClickListener((view) -> {
            notifyLoginWay(1);
        });
        tvLoginAlipay.setOnClickListener((view) -> {
            notifyLoginWay(2);
        });
        tvLoginSms.setOnClickListener((view) -> {
            notifyLoginWay(3);
        });
        tvLoginUname.setOnClickListener((view) -> {
            notifyLoginWay(4);
        });
    }

    private void showPhoneInput() {
        containerPhone.setVisibility(View.VISIBLE);
        ivPhoneClear.setOnClickListener(view -> {
            etPhone.setText("");
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so whitespace-only input such as "  " hides the clear icon.
                // Clearing through ivPhoneClear also reaches here and hides it.
                boolean visibility = s.toString().trim().length() > 0;
                ivPhoneClear.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showCodeInput() {
        containerCode.setVisibility(View.VISIBLE);
        tvSendSms.setOnClickListener(view -> { // 发送验证码
            // The button is disabled at once so repeat taps cannot send again. Nothing here
            // enables it again apart from startCountdown reaching zero.
            tvSendSms.setEnabled(false);
            if (accountListener != null) {
                accountListener.onSendSmsClick();
            }
        });
    }

    private void showPasswordInput() {
        containerPwd.setVisibility(View.VISIBLE);
        ivPwdVisible.setOnClickListener(view -> {
            if (!passwordVisible) {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordVisible = true;
            } else {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordVisible = false;
            }
        });
    }

    /**
     * Surrounding spaces are removed, so " 1234 " gives "1234", and an empty field gives an empty
     * string.
     */
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    public String getPassword() {
        return etPwd.getText().toString().trim();
    }

    public void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 and so on, starting at once, and take(60) stops after the
        // 60th value, so a run lasts about 59 seconds. observeOn moves each tick to the main
        // thread, because interval emits on a background scheduler. The subscription is handed to
        // add.
        add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(60)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> {
                            // Ticks 0 to 59 map to 59 down to 0: tick 0 shows "59s" and tick 59
                            // gives 0.
                            int downTime = (int) (60 - time) - 1;

                            tvSendSms.setText(String.format("%ds", downTime));
                            // On the last tick the "0s" text is replaced at once, so the label
                            // returns and the button is enabled again.
                            if (downTime <= 0) {
                                tvSendSms.setEnabled(true);
                                tvSendSms.setText("发送验证码");
                            }
                        })
        );
    }

    private void notifyLoginWay(int type) {
        if (accountListener != null) {
            accountListener.onLoginWaySelected(type);
        }
    }
}
