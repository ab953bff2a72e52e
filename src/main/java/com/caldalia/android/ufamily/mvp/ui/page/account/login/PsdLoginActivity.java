/*
 * Runs the phone-and-password sign-in screen and its two alternative routes. The phone field is
 * prefilled from the route's phone extra or the saved phone, text watchers keep the login button
 * enabled only while both fields hold non-blank text, and the button hands the raw inputs to
 * presenter.loginByPassword. A horizontal list offers WeChat (type 1), whose openId later arrives
 * as a LoginEvent and goes to presenter.loginWithAccountCheck, and one-key login (type 3), which
 * styles the SecVerify authorization page and passes its tokens to presenter.registerByCode. The
 * LoginView callbacks then navigate to the main screen, the community update screen or the bind
 * screen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.AccountComponentImpl;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.LoginEvent;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.LoginRequest;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.WechatLoginRequest;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.UserPrefs;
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

// 账号密码登录
@Route(path = "/normal/activity/login")
public class PsdLoginActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    /**
     * These view fields are assigned by PsdLoginActivity_ViewBinding, which is why they are
     * package-visible rather than private; they are null again after unbind.
     */
    @BindView(R.id.container_back)
    ViewGroup containerBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_forgot_psd)
    TextView tvForgotPsd;
    @BindView(R.id.tv_login)
    Button tvLogin;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.rv_login_way)
    RecyclerView rvLoginWay;

    /**
     * Holds the openId from the most recent WeChat LoginEvent, written in onLoginEvent.
     */
    private String openId;

    // 传入的手机号
    @Autowired
    String phone;
    /**
     * Opts this screen into the event bus, where onLoginEvent listens for the WeChat LoginEvent;
     * returning false would leave the WeChat route with no way to reach the presenter.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Injection runs here so that phone is filled from the intent before initView reads it;
        // getLayoutId therefore has to be called before initView.
        ARouter.getInstance().inject(this);
        return R.layout.activity_psd_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The watchers read both EditTexts, so the views must already be bound when this runs.
        bindInputWatchers();
        // 取号
        SecVerify.preVerify(new OperationCallback<Void>() {
            // Pre-fetching the number lets the later one-key verify start faster; both outcomes
            // are only logged, so a failure here does not block password or WeChat login.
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

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The route extra wins over the stored value: launched with phone "138…" the field shows
        // that number, and launched without it the field shows UserPrefs.getPhone().
        if (!StringUtils.isEmpty(phone)) {
            etPhoneNumber.setText(phone);
        } else {
            etPhoneNumber.setText(UserPrefs.getPhone());
        }
        // The clear icon is shown directly for a prefilled number, so its visibility does not
        // depend on whether the text watcher has fired for that setText.
        if (!StringUtils.isEmpty(etPhoneNumber.getText().toString().trim()))
            ivPhoneClear.setVisibility(View.VISIBLE);
        rvLoginWay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Rows are laid out side by side with a 45 horizontal gap and no vertical gap.
        rvLoginWay.addItemDecoration(new SpaceItemDecoration(45, 0));
        List<LoginWay> ways = new ArrayList<>();
        // The first argument is the type code that the click switch below dispatches on: 1 starts
        // WeChat and 3 starts one-key login.
        ways.add(new LoginWay(1, R.mipmap.icon_wechat_login, "微信"));
        ways.add(new LoginWay(3, R.mipmap.ic_ahead, "一键登录"));
        LoginWayAdapter adapter = new LoginWayAdapter(ways);
        rvLoginWay.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The type is looked up by position through the adapter, so reordering the list does
            // not change which action a row triggers.
            int wayType = adapter.getWayType(position);
            switch (wayType) {
                case 1:
                    startWechatLogin();
                    break;
                case 3:
                    startOneKeyLogin();
                    break;
            }
        });
        // The title bar text is hidden on this screen, and only the back container stays active.
        tvTitle.setVisibility(View.GONE);
        containerBack.setOnClickListener(v -> {
            onBackPressedSupport();
        });
        ivPhoneClear.setOnClickListener(v ->{
            // Clearing the text fires the phone watcher, which hides this icon and disables the
            // login button.
            etPhoneNumber.setText("");
        });


        tvLogin.setOnClickListener(v -> {
            // Empty fields are rejected with a message before anything is sent; these checks use
            // the untrimmed text, whereas the watchers test trimmed text.
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                showMessage("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                showMessage("请输入密码");
                return;
            }
            LoginRequest request = new LoginRequest(null, etPhoneNumber.getText().toString(),
                    etPassword.getText().toString());
            // Phone and password go to the presenter exactly as typed, untrimmed; the outcome
            // comes back through onLoginSuccess or another LoginView callback.
            presenter.loginByPassword(etPhoneNumber.getText().toString(), etPassword.getText().toString());
        });
        tvEye.setOnClickListener(v -> {
            // Selected means the password is shown: the first tap switches to
            // HideReturnsTransformationMethod (plain text) and a second tap restores masking.
            tvEye.setSelected(!tvEye.isSelected());
            etPassword.setTransformationMethod(tvEye.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method moves the cursor to the start, so it is put back
            // at the end of the text.
            etPassword.setSelection(etPassword.getText().length());
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the account component with this activity as the AccountModule's view and injects
        // the activity, which supplies the presenter used by the click handlers.
        AccountComponentImpl.Builder builder = AccountComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.accountModule(new AccountModule(this));
        builder.build().injectPsdLoginActivity(this);
    }

    @Override
    public void onLoginSuccess() {
        // 判断跳转到更新社区还是主页
        if (getMyApplication().getUserInfo().getLastCommunityId() != null && getMyApplication().getUserInfo().getLastCommunityId() >= 0) {
            ARouter.getInstance().build("/activity/main")
                    .navigation();
        }else {
            ARouter.getInstance().build("/community/activity/update")
                    .navigation();
        }
    }
    @Override
    public void showBindPrompt(String openId) {
        // The loading indicator is dismissed before leaving, and the bind screen receives way=1
        // and the WeChat openId under "extra".
        hideLoading();
        ARouter.getInstance().build("/login/activity/forget")
                .withInt("way", 1)
                .withString("extra", openId)
                .navigation();
    }


    /**
     * Each watcher recomputes the button state from both fields, so the order of typing does not
     * matter: with phone "138" and an empty password the button stays disabled until a non-blank
     * password character arrives.
     */
    private void bindInputWatchers() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty here, so it neither shows the clear icon
                // nor enables login.
                boolean phoneFilled = s.toString().trim().length() > 0;
                ivPhoneClear.setVisibility(phoneFilled ? View.VISIBLE : View.GONE);
                boolean isPsdFilled = etPassword.getText().toString().trim().length() > 0;
                tvLogin.setEnabled(phoneFilled && isPsdFilled);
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
                boolean isPsdFilled = s.toString().trim().length() > 0;
                boolean isPhoneFilled = etPhoneNumber.getText().toString().trim().length() > 0;
                tvLogin.setEnabled(isPsdFilled && isPhoneFilled);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Runs on the main thread because it is delivered from the bus; the openId is kept in the
     * field and passed to loginWithAccountCheck with the other two arguments null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        WechatLoginRequest request = new WechatLoginRequest(null, null,
                event.getOpenId());
        String openId = this.openId = event.getOpenId();

        presenter.loginWithAccountCheck(openId, null,
                null);
    }

    /**
     * Registers this app with the WeChat SDK and sends a SendAuth request for snsapi_userinfo;
     * nothing is returned here, and the openId reaches this screen later through onLoginEvent.
     */
    private void startWechatLogin() {
        // APP_ID 替换为你的应用从官方网站申请到的合法appId
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        // 将该app注册到微信
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态，授权请求后原样带回
        req.state = "wechat_applink";
        // The install check comes after registration but before sendReq; without WeChat the user
        // gets a message and no request is sent.
        if (!api.isWXAppInstalled()) {
            // 提醒用户没安装微信
            showMessage(getString(R.string.weixinnot));
            return;
        }
        api.sendReq(req);
    }


    private void startOneKeyLogin() {
        // The page settings and custom views must be registered before verify opens the
        // authorization page, so this call has to stay first.
        setupVerifyUi();
        // Only onComplete continues the flow; choosing another login, cancelling or failing is
        // just logged and leaves the user on this screen.
        SecVerify.verify(new VerifyCallback(){
            @Override
            public void onOtherLogin() {
                LogUtils.d("onOtherLogin");
            }

            @Override
            public void onUserCanceled() {
                LogUtils.d("onUserCanceled");
            }

            @Override
            public void onFailure(VerifyException e) {
                LogUtils.e("onFailure");
            }

            @Override
            public void onComplete(VerifyResult data) {
                // The token, operator token and operator name from the verify result go to
                // registerByCode, and the result comes back through the LoginView callbacks.
                presenter.registerByCode(data.getToken(), data.getOpToken(), data.getOperator());
            }
        });
    }

    // 设置秒验授权页面ui
    private void setupVerifyUi() {
        // The vertical offsets stack the page from top to bottom: logo at 100, number at 150,
        // login button at 210, the hidden switch-account text at 280 and the agreement at 320.
        UiSettings settings = new UiSettings.Builder()
                //号码栏△Y轴偏移
                .setNumberOffsetY(150)
                //授权页登录按钮图片资源的id
                .setLoginBtnImgId(R.drawable.login_bg_btm_level)
                //一键登录按钮△Y轴偏移
                .setLoginBtnOffsetY(210)
                //切换账号文字内容
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextSize(R.dimen.login_agreement_textsize)
                //隐藏切换账号按钮
                .setSwitchAccHidden(true)
                //切换账号按钮△Y轴偏移
                .setSwitchAccOffsetY(280)
                //隐私条款颜色
                .setAgreementColorId(R.color.login_agreement)
                //logo图片资源的id
                .setLogoImgId(R.mipmap.login_loge)
                .setLogoHeight(43)
                .setLogoWidth(43)
                //logo控件△Y轴偏移
                .setLogoOffsetY(100)
                //自定义协议名1
                .setCusAgreementNameId1("《用户协议》")
                //自定义协议1的链接
                .setCusAgreementUrl1("http://www.privacy-terms.example/treaty/privacy/ajjf_privacy.html")
                .setAgreementTextAnd1("、")
                .setAgreementTextStart("登录/注册即表示同意")
                .setAgreementCmccText("《中国移动隐私协议》")
                .setAgreementCuccText("《中国联通隐私协议》")
                .setAgreementCtccText("《中国电信隐私协议》")
                .setAgreementTextEnd("并授权家院里获取本机号码")
                //隐私条款△Y轴偏移
                .setAgreementOffsetY(320)
                .build();
        // 自定义ui
        List<View> views = new ArrayList<>();
        // Adds a centered greeting in 30sp text placed 24dp below the top of the authorization
        // page.
        RelativeLayout tvContainer = new RelativeLayout(this);
        TextView tvMobile = new TextView(this);
        tvMobile.setText("您好");
        tvMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        tvMobile.setTextColor(ContextCompat.getColor(this,R.color.color_222222));
        RelativeLayout.LayoutParams mobileLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        mobileLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mobileLp.setMargins(0, SizeUtils.dp2px(24),0, 0);
        tvContainer.setLayoutParams(mobileLp);
        tvContainer.setGravity(Gravity.CENTER);
        tvContainer.addView(tvMobile);
        views.add(tvContainer);


        // Adds a 44dp-high custom bar placed 260dp from the top with 36dp side margins; its
        // login_btn closes the authorization page through finishOAuthPage.
        final View customView = View.inflate(this, R.layout.layout_oauth_close, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,SizeUtils.dp2px(44));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(SizeUtils.dp2px(36),SizeUtils.dp2px(260),SizeUtils.dp2px(36), 0);
        customView.setLayoutParams(lp);
        customView.findViewById(R.id.login_btn).setOnClickListener(v -> SecVerify.finishOAuthPage());
        views.add(customView);

        final View wechatView = View.inflate(this,R.layout.layout_oauth_wechat_login, null);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Anchors the WeChat view to the bottom edge with a 128dp bottom margin, above the icon
        // placed at 80dp.
        lp1.setMargins(0, 0,0, SizeUtils.dp2px(128));

        wechatView.setLayoutParams(lp1);
        final View wechatIconView = View.inflate(this,R.layout.layout_oauth_wechat_icon, null);
        // Tapping the WeChat icon starts the same WeChat request as the list row.
        wechatIconView.findViewById(R.id.im_wechat).setOnClickListener(v -> onWechatLoginClick(v));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp2.setMargins(0, 0,0,SizeUtils.dp2px(80));
        wechatIconView.setLayoutParams(lp2);
        // Registers the custom views collected in views, and then the built settings, for the next
        // verify call.
        CustomUIRegister.addCustomizedUi(views,null);
        SecVerify.setUiSettings(settings);
    }

    /**
     * The clicked view is ignored; this only delegates to startWechatLogin.
     */
    private void onWechatLoginClick(View wechatIconView) {
        startWechatLogin();
    }

    /**
     * These four clicks arrive through the debounced listeners set up in
     * PsdLoginActivity_ViewBinding.
     */
    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_agreement,R.id.tv_code_login,R.id.tv_forgot_psd})
    void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.tv_user_agreement:
                 ARouter.getInstance().build("/activity/web")
                         .withString("EXTRA_KEY_WEB_URL", "http://www.privacy-terms.example/treaty/privacy/ajjf_privacy.html")
                         .withString("EXTRA_KEY_WEB_TITLE", "用户协议").navigation();
                break;
            case R.id.tv_privacy_agreement:
                ARouter.getInstance().build("/activity/web")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.privacy-terms.example/treaty/privacy/privacy.html")
                        .withString("EXTRA_KEY_WEB_TITLE", "隐私协议").navigation();
                break;
            case R.id.tv_code_login:
                // Code login goes back to the previous screen instead of opening a new one.
                onBackPressedSupport();
                break;
            case R.id.tv_forgot_psd:
                // Opens the same forget route as showBindPrompt but without the way and extra
                // values, so that screen receives no openId.
                ARouter.getInstance().build("/login/activity/forget").navigation();
                break;
            default:
                break;
        }
    }
}
