/*
 * Shows one of two login pages chosen by the flag argument: with 0, a phone-number field and a row
 * of other login ways; with any other value, a code field with a 60-second resend countdown. The
 * fragment never calls the presenter itself. It reports each action as a VCodeEvent on EventBus
 * for the host activity: 1 submit number, 2 code entered, 3 resend, 4 WeChat, 5 one-key. onCreate
 * reads flag and phone from the arguments, and initView and initData branch on flag.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.VCodeEvent;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.LoginWay;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.LoginWayAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.CodeEditText;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginVCodeIndexFragment extends BaseFragment {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    CodeEditText codeEditText;
    @BindView(R.id.btn_code_reply)
    Button btnCodeReply;
    @BindView(R.id.tv_code_time)
    TextView tvCodeTime;
    @BindView(R.id.rv_login_way)
    RecyclerView rvLoginWay;
    @BindView(R.id.group_input)
    Group groupInput;
    @BindView(R.id.tv_phone_flag)
    TextView tvPhoneFlag;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    /**
     * 0 selects the phone page. It is set from the arguments in onCreate and read by the
     * activity's back handling through getFlag.
     */
    private int flag = 0;
    /**
     * Comes from the phone argument or from the field on the login tap. The resend branch checks
     * this value, not the text field.
     */
    private String phoneNumber;

    /**
     * Only these three ids are bound, so the default case is not reached through this binding.
     */
    @OnClick({R.id.tv_login, R.id.tv_login_code, R.id.btn_code_reply})
    void onViewClick(View view) {
        switch (view.getId()) {
            // Resend needs a number that passes isMobileSimple. The countdown restarts before
            // event 3 asks the activity to send again.
            case R.id.btn_code_reply:
                //重新发送验证码
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    showMessage("输入正确的手机号");
                    return;
                }
                //将会发送一个发生获取验证码的事件
                startCountdown();
                EventBus.getDefault().post(new VCodeEvent(3, phoneNumber));
                break;
            case R.id.tv_login:
                // The typed number is trimmed, stored and checked before event 1 hands it to the
                // activity, which sends the code and opens the code page.
                phoneNumber = etPhoneNum.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    showMessage("输入正确的手机号");
                    return;
                }
                EventBus.getDefault().post(new VCodeEvent(1, phoneNumber));
                break;
            case R.id.tv_login_code:
                // Opens /normal/activity/login and passes phone only when phoneNumber passes the
                // stricter isMobileExact check; otherwise it opens the route with no extra.
                if (RegexUtils.isMobileExact(phoneNumber)) {
                    ARouter.getInstance()
                            .build("/normal/activity/login")
                            .withString("phone", phoneNumber)
                            .navigation();
                }else{
                    ARouter.getInstance()
                            .build("/normal/activity/login")
                            .navigation();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * No phone argument is set, so phoneNumber stays null until the login tap.
     */
    public static LoginVCodeIndexFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        LoginVCodeIndexFragment fragment = new LoginVCodeIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The phone is carried in the arguments together with flag, so it survives recreation.
     */
    public static LoginVCodeIndexFragment newInstanceWithPhone(int flag, String phone) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        LoginVCodeIndexFragment fragment = new LoginVCodeIndexFragment();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * interval(0, 1 s) emits 0 at once and then one value each second, and take(60) stops after
     * 0..59. count = 59 - aLong shows 59 down to 0; for example, aLong 10 shows 49S. onComplete
     * then hides the timer and brings back the resend button. observeOn moves the ticks to the
     * main thread, because interval emits on a background scheduler and these callbacks touch
     * views.
     */
    private void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .doOnSubscribe(this::onCountdownSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to BaseFragment.subscribe; it is the only handle
                        // kept on this timer.
                        subscribe(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        int count = (int) (60 - 1 - aLong);
                        tvCodeTime.setText(String.format("%sS后重新发送", count));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvCodeTime.setVisibility(View.GONE);
                        btnCodeReply.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Runs on subscription, before the first tick: it shows the timer and hides resend, the
     * reverse of onComplete.
     */
    private void onCountdownSubscribe(Disposable subscription) throws Exception {
        tvCodeTime.setVisibility(View.VISIBLE);
        btnCodeReply.setVisibility(View.GONE);
    }

    /**
     * Flag 0 fills in the last phone from UserPrefs, shows the clear icon, and wires the login-way
     * list and the text watcher. Other flags show only the code field and the timer.
     */
    @Override
    protected void initView() {
        if (flag == 0) {
            if (!StringUtils.isEmpty(UserPrefs.getPhone())) {
                etPhoneNum.setText(UserPrefs.getPhone());
                ivPhoneClear.setVisibility(View.VISIBLE);
            }
            groupInput.setVisibility(View.VISIBLE);
            rvLoginWay.setVisibility(View.VISIBLE);
            rvLoginWay.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvLoginWay.addItemDecoration(new SpaceItemDecoration(45, 0));
            List<LoginWay> loginWays = new ArrayList<>();
            // Way types 1 and 3 are what the click listener maps to events 4 (WeChat) and 5
            // (one-key); any other type is ignored.
            loginWays.add(new LoginWay(1, R.mipmap.ic_login_way_wechat, "微信"));
            loginWays.add(new LoginWay(3, R.mipmap.ic_login_way_fast, "一键登录"));
            LoginWayAdapter loginWayAdapter = new LoginWayAdapter(loginWays);
            rvLoginWay.setAdapter(loginWayAdapter);
            ivPhoneClear.setOnClickListener(this::clearPhoneNumber);
            etPhoneNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 输入框有内容时显示清除按钮
                    if (s.length() > 0) {
                        ivPhoneClear.setVisibility(View.VISIBLE);
                    } else {
                        ivPhoneClear.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            loginWayAdapter.setOnItemClickListener((adapter, view, position) -> {
                int code = loginWayAdapter.getWayType(position);
                switch (code) {
                    case 1:
                        //微信登录
                        EventBus.getDefault().post(new VCodeEvent(4));
                        break;
                    case 3:
                        //一键登录
                        EventBus.getDefault().post(new VCodeEvent(5));
                        break;
                    default:
                        break;
                }
            });
        } else {
            rvLoginWay.setVisibility(View.GONE);
            codeEditText.setVisibility(View.VISIBLE);
            btnCodeReply.setVisibility(View.GONE);
            tvCodeTime.setVisibility(View.VISIBLE);
            tvPhoneFlag.setVisibility(View.GONE);
            // When the code field reports it is complete, event 2 carries the code to the
            // activity, which logs in with the number it stored.
            codeEditText.setOnTextFinishListener((charSequence, i) -> EventBus.getDefault().post(new VCodeEvent(2, charSequence.toString())));
        }
    }

    private void clearPhoneNumber(View view) {
        etPhoneNum.setText("");
    }

    /**
     * Missing arguments leave flag 0 and phoneNumber null, which gives the phone page.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            return;
        }

        flag = getArguments().getInt("flag");
        phoneNumber = getArguments().getString("phone");
    }

    /**
     * The code page starts its countdown at once, because the activity sends the code for event 1
     * just before it pushes this page.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (flag == 1) {
            startCountdown();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_vcode_index;
    }

    /**
     * Read by the activity's back handling to decide whether the exit hint applies.
     */
    public int getFlag() {
        return flag;
    }
}
