/*
 * Shows the verification code entry for a given mobile number and runs the resend countdown.
 * newInstance stores the number in the arguments, onCreate reads it back, and initView shows it,
 * disables the resend button and starts a 60-second countdown. A completed code entry and a resend
 * tap are both forwarded to the VerifyCodeListener set by the host, and a resend restarts the
 * countdown.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.ui.widget.CodeEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SendVerifyCodeFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    CodeEditText etCode;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_reply)
    Button btnReply;

    /**
     * Filled from the arguments in onCreate; when no arguments were set it stays null, and the
     * message then reads "null" in place of a number.
     */
    String mobile;


    /**
     * Set by the host through setOnVerifyCodeSendListener; while it is null, code entry and resend
     * taps do nothing.
     */
    private VerifyCodeListener verifyCodeListener;


    /**
     * The number travels through the fragment arguments under "mobile", which onCreate reads back.
     */
    public static SendVerifyCodeFragment newInstance(String mobile) {

        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        SendVerifyCodeFragment fragment = new SendVerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        etCode.requestFocus();
        tvMsg.setText(String.format("已向 %s 发送了验证码", mobile));
        // The button starts disabled and is enabled only when the countdown completes, so at most
        // one countdown runs through this button at a time.
        btnReply.setEnabled(false);
        startCountdown();
        btnReply.setOnClickListener(v -> onResendClick(v));
        // The listener fires when the code input is complete, and the text is passed on for
        // checking.
        etCode.setOnTextFinishListener((s, start) -> onCodeInputFinished(s, start));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mobile = arguments.getString("mobile");
        }
    }


    public void setOnVerifyCodeSendListener(VerifyCodeListener verifyCodeListener) {
        this.verifyCodeListener = verifyCodeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_verify_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    // 60秒倒计时，结束后允许重新发送
    private void startCountdown() {
        // Emits 0 through 59 at one-second intervals starting immediately, with the button updates
        // delivered on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to subscribe.
                        subscribe(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The label counts down from 59: tick 0 shows "59S…", tick 59 shows "0S…",
                        // and then onComplete takes over.
                        btnReply.setText(String.format("%sS后重新发送", (60 - 1 - aLong)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 60th tick the button shows the plain resend label and becomes
                        // tappable again.
                        btnReply.setText("重新发送");
                        btnReply.setEnabled(true);
                    }
                });
    }


    /**
     * The countdown restarts only after the listener has been told to resend; with no listener the
     * button stays enabled and nothing happens.
     */
    private void onResendClick(View v) {
        if (verifyCodeListener != null) {
            verifyCodeListener.onResendCode(mobile);
            btnReply.setEnabled(false);
            startCountdown();
        }
    }

    private void onCodeInputFinished(CharSequence s, int start) {
        if (verifyCodeListener != null) {
            // The code is trimmed before being handed on together with the mobile number.
            verifyCodeListener.onVerifyCode(mobile, s.toString().trim());
        }
    }

    /**
     * Implemented by the host: onVerifyCode receives the entered code and onResendCode asks for a
     * new one for the same number.
     */
    public interface VerifyCodeListener {
        void onVerifyCode(String mobile, String code);

        void onResendCode(String mobile);
    }


}
