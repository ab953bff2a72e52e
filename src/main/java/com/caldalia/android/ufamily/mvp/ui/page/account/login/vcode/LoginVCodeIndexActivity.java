/*
 * Hosts the verification-code login flow and acts as the hub for its fragments.
 * LoginVCodeIndexFragment posts VCodeEvents on EventBus, and onVCodeEvent turns them into
 * presenter calls that send or check a code, pushes a code-entry fragment, or starts WeChat
 * authorization or one-key login through SecVerify. The presenter reports back through the
 * LoginView callbacks, which route to the community update page or the main page. phoneNumber is
 * the state shared between the send and check steps, so the code check uses whatever number the
 * last send event stored. On first use an agreement dialog is shown, and it keeps appearing until
 * the user confirms with the box ticked.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.di.component.AccountComponentImpl;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.LoginEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.VCodeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.WechatLoginRequest;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.caldalia.android.ufamily.R;

@Route(path = "/normal/activity/code/login")
public class LoginVCodeIndexActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    /**
     * Number from the last send or resend event. The code-entered event logs in with it, so it is
     * still null if a code arrives before any send.
     */
    private String phoneNumber;

    /**
     * Wall-clock time of the last back press that showed the exit hint. Starting at 0 means the
     * first press always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * Mode handed to the root fragment; 0 is the phone-entry page.
     */
    private int flag = 0;

    /**
     * Builds the SecVerify authorization page. The offsets stack the logo (100), number (150),
     * login button (210), hidden switch-account link (280) and agreement text (320) from top to
     * bottom. The custom views add a title row and a back bar.
     */
    private void setupOneKeyLoginUi() {
        //自定义授权界面示例
        UiSettings uiSettings = new UiSettings.Builder()
                .setNumberOffsetY(150)
                .setLoginBtnImgId(R.drawable.btn_one_key_login)
                .setLoginBtnOffsetY(210)
                //使用隐藏模式
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextSize(R.dimen.text_switch_account)
                .setSwitchAccHidden(true)

                .setSwitchAccOffsetY(280)
                .setAgreementColorId(R.color.login_agreement)

                .setLogoImgId(R.mipmap.ic_fastlogin_logo)
                .setLogoHeight(43)
                .setLogoWidth(43)
                .setLogoOffsetY(100)
                .setCusAgreementNameId1("《用户协议》")
                .setCusAgreementUrl1("http://www.legal-docs.example/treaty/privacy/user_privacy.html")
                .setAgreementTextAnd1("、")
                .setAgreementTextStart("登录/注册即表示同意")
                .setAgreementCmccText("《中国移动隐私协议》")
                .setAgreementCuccText("《中国联通隐私协议》")
                .setAgreementCtccText("《中国电信隐私协议》")
                .setAgreementTextEnd("并授权家院里获取本机号码")
                .setAgreementOffsetY(320)
                .build();

        // Collects the custom views handed to CustomUIRegister below; only the title row and the
        // back bar are added to it.
        List<View> views = new ArrayList<>();

        RelativeLayout relativeTextLayout = new RelativeLayout(this);
        TextView tvTitle = new TextView(this);
        tvTitle.setText("您好");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title));

        RelativeLayout.LayoutParams rlpTvParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlpTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title row fills the width with a 24 dp top margin, and setGravity centers the text
        // inside it.
        rlpTvParams.setMargins(0, SizeUtils.dp2px(24), 0, 0);
        relativeTextLayout.setLayoutParams(rlpTvParams);
        relativeTextLayout.setGravity(Gravity.CENTER);
        relativeTextLayout.addView(tvTitle);

        views.add(relativeTextLayout);

        View relativeBackLayout = View.inflate(this, R.layout.sec_verify_back, null);
        RelativeLayout.LayoutParams rlBackParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));

        rlBackParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The back bar is 44 dp tall, inset 36 dp on each side and pushed 260 dp down. Its
        // btn_pass button closes the authorization page through SecVerify.finishOAuthPage.
        rlBackParams.setMargins(SizeUtils.dp2px(36), SizeUtils.dp2px(260), SizeUtils.dp2px(36), 0);
        relativeBackLayout.setLayoutParams(rlBackParams);
        relativeBackLayout.findViewById(R.id.btn_pass).setOnClickListener(v -> SecVerify.finishOAuthPage());
        views.add(relativeBackLayout);

        View wechatView = View.inflate(this, R.layout.sec_verify_wechat, null);
        RelativeLayout.LayoutParams rlWXParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlWXParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlWXParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlWXParams.setMargins(0, 0, 0, SizeUtils.dp2px(128));
        wechatView.setLayoutParams(rlWXParams);

        // The phone view's iv_wechat icon starts WeChat login, and its params anchor it at the
        // bottom center, 80 dp up.
        View phoneView = View.inflate(this, R.layout.sec_verify_phone, null);
        phoneView.findViewById(R.id.iv_wechat).setOnClickListener(this::onWechatClick);
        RelativeLayout.LayoutParams rlPhoneParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlPhoneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlPhoneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlPhoneParams.setMargins(0, 0, 0, SizeUtils.dp2px(80));
        phoneView.setLayoutParams(rlPhoneParams);

        // Registers the custom views and then the settings. startOneKeyVerify calls this right
        // before SecVerify.verify, so the page opens with them.
        CustomUIRegister.addCustomizedUi(views, null);
        SecVerify.setUiSettings(uiSettings);
    }

    private void onWechatClick(View v) {
        loginWithWechat();
    }

    private void onUserAgreementClick(View v) {
        openAgreementPage(true);
    }

    private void onPrivacyClick(View v) {
        openAgreementPage(false);
    }

    /**
     * If the box is unticked, the dialog stays open and shows a hint. If it is ticked,
     * first_agreement is stored false and the dialog closes.
     */
    private void onAgreementConfirmClick(CheckBox cbAgree, AlertDialog dialog, View v) {
        if (cbAgree.isChecked()) {
            SPUtils.getInstance("ufamily").put("first_agreement", false);
            dialog.dismiss();
        } else {
            showMessage("请先勾选同意");
        }
    }

    /**
     * Only onComplete continues the login: it passes the token, opToken and operator to
     * presenter.registerByCode. A failure shows the operator's message plus a prompt to use
     * another way, while cancel or switch only log.
     */
    private void startOneKeyVerify() {
        setupOneKeyLoginUi();
        SecVerify.verify(new VerifyCallback() {

            @Override
            public void onFailure(VerifyException ve) {
                // 运营商服务对应的错误码和错误信息
                LogUtils.e("onFailure:" + ve.getCode() + ":" + ve.getMessage());
                showMessage(ve.getMessage() + "，请使用其它方式登录");

            }

            @Override
            public void onOtherLogin() {
                //  点击"切换登录方式"按钮后的回调
                LogUtils.d("onOtherLogin");
            }

            @Override
            public void onUserCanceled() {
                // 点击"用户取消"按钮后的回调
                LogUtils.d("onUserCanceled");
            }

            @Override
            public void onComplete(VerifyResult data) {
                // 获取登录所需的token
                //拿到参数进行后续业务逻辑处理
                presenter.registerByCode(data.getToken(), data.getOpToken(), data.getOperator());
            }
        });
    }

    /**
     * Sends a WeChat auth request with the snsapi_userinfo scope and a fixed state string, but
     * only when WeChat is installed; otherwise the tip_error_wechat text is shown. createWXAPI and
     * registerApp are given the same app id string.
     */
    private void loginWithWechat() {
        //APP_ID 替换为你的应用从官方网站申请到的合法appId
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login_state";
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            showMessage(this.getString(R.string.tip_error_wechat));
        }
    }

    /**
     * isUser picks the user agreement page, otherwise the privacy page. Both open the
     * /activity/web route with the URL and the title as extras.
     */
    private void openAgreementPage(boolean isUser) {
        if(isUser){
            ARouter.getInstance()
                    .build("/activity/web")
                    .withString("EXTRA_KEY_WEB_URL", "http://www.legal-docs.example/treaty/privacy/user_privacy.html")
                    .withString("EXTRA_KEY_WEB_TITLE", "用户协议")
                    .navigation();
        }else{
            ARouter.getInstance()
                    .build("/activity/web")
                    .withString("EXTRA_KEY_WEB_URL", "http://www.legal-docs.example/treaty/privacy/privacy.html")
                    .withString("EXTRA_KEY_WEB_TITLE", "隐私协议")
                    .navigation();
        }
    }

    /**
     * The dialog builds its content, including the set view, on show(), so show() runs before the
     * dialog.findViewById lookups. The content text gets two clickable spans, and the confirm
     * button is wired to onAgreementConfirmClick.
     */
    private void showAgreementDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_agreement, null);
        dialog.setView(view);
        dialog.show();
        String agreement = getString(R.string.agreement_content);
        TextView agreementTV = dialog.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString(agreement);

        // Opens the user agreement. updateDrawState paints the span in colorAccent and drops the
        // default link underline; clickpr does the same for the privacy page.
        ClickableSpan clickui = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreementPage(true);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginVCodeIndexActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickpr = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreementPage(false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginVCodeIndexActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        //协议部分文字颜色标记处理
        spannableString.setSpan(clickui, agreement.length() - 26, agreement.length() - 20,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Both spans are counted back from the end of agreement_content. The user span covers six
        // characters, from length-26 to length-20, and the privacy span the six from length-19 to
        // length-13. For a 40-character text that is 14–20 and 21–27, end exclusive. Editing the
        // tail of the string resource shifts what they cover.
        spannableString.setSpan(clickpr, agreement.length() - 19, agreement.length() - 13,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementTV.setText(spannableString);
        //设置链接可以点击
        agreementTV.setMovementMethod(LinkMovementMethod.getInstance());
        //必要步骤，不设置会导致点击协议之后背景变色
        agreementTV.setHighlightColor(Color.TRANSPARENT);

        // Two separate text views in the dialog layout also open the two pages directly.
        view.findViewById(R.id.tv_to_protocol).setOnClickListener(this::onUserAgreementClick);
        view.findViewById(R.id.tv_to_protocol_private).setOnClickListener(this::onPrivacyClick);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CheckBox cbAgree = view.findViewById(R.id.cb_agreement);
        // The lambda captures cbAgree and dialog so the confirm click can read the box and close
        // this dialog.
        btnConfirm.setOnClickListener(v -> onAgreementConfirmClick(cbAgree, dialog, v));
    }

    /**
     * finish() runs only in onArrival, so if the main route is lost or interrupted this activity
     * stays open.
     */
    private void navigateToMain() {
        ARouter.getInstance().build("/activity/main")
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
    }

    /**
     * A null or negative last community id, e.g. -1, opens the community update page without
     * finishing this activity. Any id of 0 or more goes to the main page.
     */
    @Override
    public void onLoginSuccess() {
        if (null == getMyApplication().getUserInfo().getLastCommunityId() || getMyApplication().getUserInfo().getLastCommunityId() < 0) {
            ARouter.getInstance().build("/community/activity/update").navigation();
        } else {
            navigateToMain();
        }
    }

    /**
     * Reached from onTaskSuccess when the task code is 2.
     */
    public void onSendSuccess() {
        showMessage("发送成功");
    }

    public void onSendFailed() {
    }

    /**
     * Hides the loading indicator and opens the /login/activity/forget route with way 1 and the
     * phone as extra.
     */
    @Override
    public void showBindPrompt(String phone) {
        hideLoading();
        ARouter.getInstance().build("/login/activity/forget")
                .withInt("way", 1)
                .withString("extra", phone)
                .navigation();
    }

    /**
     * Bound to container_left by the view binding, so the toolbar back follows the same
     * double-press rule as the system back.
     */
    @OnClick(R.id.container_left)
    void onBackClick() {
        onBackPressedSupport();
    }

    /**
     * Only on the phone-entry page (top fragment flag 0) does back need a second press. A press
     * more than 1800 ms after the last hint shows 退出APP and records the time, and a press within
     * 1800 ms falls through to super. Two presses 1000 ms apart exit; 2500 ms apart, the second
     * only shows the hint again. The top fragment is cast to LoginVCodeIndexFragment, so every
     * fragment on this stack is expected to be of that type.
     */
    @Override
    public void onBackPressedSupport() {
        LoginVCodeIndexFragment loginVCodeIndexFragment = (LoginVCodeIndexFragment) getTopFragment();
        if (loginVCodeIndexFragment.getFlag() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 1800) {
                showMessage("退出APP");
                lastBackPressTime = System.currentTimeMillis();
                return;
            }
        }
        super.onBackPressedSupport();
    }

    /**
     * Runs on the main thread and calls presenter.loginWithAccountCheck with the event's openId,
     * passing null for the other two arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        WechatLoginRequest wechatLoginRequest = new WechatLoginRequest(null, null, loginEvent.getOpenId());
        String openId = loginEvent.getOpenId();
        //微信登录
        presenter.loginWithAccountCheck(openId, null, null);
    }

    /**
     * super.onTaskErr always runs first; only task code 2 is also passed to onSendFailed.
     */
    @Override
    public void onTaskErr(int errCode) {
        super.onTaskErr(errCode);
        //获取验证码失败
        if (errCode == 2) {
            onSendFailed();
        }
    }

    /**
     * super.onTaskSuccess always runs first; only task code 2 also shows the sent message.
     */
    @Override
    public void onTaskSuccess(int errCode) {
        super.onTaskSuccess(errCode);
        //获取验证码成功
        if (errCode == 2) {
            onSendSuccess();
        }
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread; the fragment posts from
     * click and text listeners. Code 1 stores the number, sends a code and pushes a flag-1 page
     * carrying it. Code 3 only resends, and codes 4 and 5 start WeChat and one-key login. Any
     * other code, which the fragment posts as 2 with the entered code, logs in with the stored
     * phoneNumber.
     */
    @Subscribe
    public void onVCodeEvent(VCodeEvent vCodeEvent) {
        if (vCodeEvent.getCode() == 1) {
            //登陆阶段1
            this.phoneNumber = (String) vCodeEvent.getObj();
            //发送验证码
            presenter.sendVerifyCode(phoneNumber);
            // start pushes the code-entry page onto the fragment stack above the phone page.
            start(LoginVCodeIndexFragment.newInstanceWithPhone(1, phoneNumber));
        } else if (vCodeEvent.getCode() == 3) {
            //重新发送验证码
            this.phoneNumber = (String) vCodeEvent.getObj();
            //发送验证码
            presenter.sendVerifyCode(phoneNumber);
        } else if (vCodeEvent.getCode() == 4) {
            loginWithWechat();
        } else if (vCodeEvent.getCode() == 5) {
            startOneKeyVerify();
        } else {
            //输入验证码完成 获取登录需要的参数
            presenter.loginByCode(phoneNumber, (String) vCodeEvent.getObj());
        }
    }

    /**
     * Warms up one-key login with SecVerify.preVerify. Both outcomes are only logged, and nothing
     * here waits on the result.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Handler handler = new Handler();
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                LogUtils.d("秒验预登陆成功");
            }

            @Override
            public void onFailure(VerifyException e) {
                LogUtils.e("秒验预登陆失败:" + e.getCode() + ":" + e.getMessage());
            }
        });

    }

    /**
     * Loads the phone-entry fragment (flag 0) into fl_content.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        loadRootFragment(R.id.fl_content, LoginVCodeIndexFragment.newInstance(flag));

        // Defaults to true, so the dialog shows on first launch. The flag is cleared only when
        // the user confirms with the box ticked, so the dialog shows again until then.
        if (SPUtils.getInstance("ufamily").getBoolean("first_agreement", true)) {
            showAgreementDialog();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_vcode_index;
    }

    /**
     * super runs first. Then the account component is built with an AccountModule wrapping this
     * activity, and it injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        AccountComponentImpl.builder()
                .appComponent(appComponent)
                .accountModule(new AccountModule(this))
                .build()
                .injectLoginVCodeIndexActivity(this);
    }
}
