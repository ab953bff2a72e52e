/*
 * Hosts the password-recovery and phone-binding flow as a stack of fragments driven by events from
 * ForgetPassFragment. A code-1 event with a phone asks the presenter to send a code and pushes a
 * SendVerifyCodeFragment, whose listener logs in with that code. After login succeeds, loginWay 0
 * pushes the new-password page, and any other value leaves for another screen. A code-2 event
 * submits the new password.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.forget;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.AccountComponentImpl;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.ForgetPassEvent;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.SendVerifyCodeFragment;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/login/activity/forget")
public class ForgetPassActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

  @Autowired
  int loginWay = 0;
  @Autowired
  String extraData;
  private String mobile;
  private SendVerifyCodeFragment verifyFragment;

  @Override
  protected int getLayoutId() {
    // Injection happens here so that loginWay is filled before initView passes it to the first
    // fragment.
    ARouter.getInstance().inject(this);
    return R.layout.activity_container_new;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Position 0 is the phone-entry page, and type forwards loginWay so that page can retitle
    // itself for binding.
    loadRootFragment(com.caldalia.android.ufamily.R.id.fl_container,
        (ISupportFragment) ARouter.getInstance().build("/login/fragment/forget").withInt("pos", 0)
            .withInt("type", loginWay).navigation());
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  public void showBindPrompt(String smsCode) {
  }

  @Override
  public void onLoginSuccess() {
    // Pushes the second ForgetPassFragment page (position 1), where the new password is entered.
    if (loginWay == 0) {//找回密码
      start((ISupportFragment) ARouter.getInstance().build("/login/fragment/forget").withInt("pos", 1).navigation());
    } else {
      // A null or negative last community id sends the user to pick a community; otherwise the
      // user goes to the main screen.
      if (getMyApplication().getUserInfo().getLastCommunityId() == null
          || getMyApplication().getUserInfo().getLastCommunityId() < 0) {
        ARouter.getInstance().build("/community/activity/update").navigation();
      } else {
        ARouter.getInstance().build("/activity/main").navigation();
      }
    }
  }

  @OnClick(R.id.iv_back)
  void onBackClick() {
    onBackPressedSupport();
  }

  @Subscribe
  public void onForgetPassEvent(ForgetPassEvent event) {
    if (event.getCode() == 1) {
      String phone = (String) event.getObj();
      mobile = phone;
      presenter.sendVerifyCode(phone);
      // The fragment is kept in verifyFragment so the listener below can be attached to it after
      // it is started.
      start(verifyFragment = SendVerifyCodeFragment.newInstance(mobile));
      verifyFragment.setOnVerifyCodeSendListener(new SendVerifyCodeFragment.VerifyCodeListener() {
        @Override
        public void onVerifyCode(String mobile, String code) {
          // Any loginWay other than 0 or 1 ignores the entered code.
          if (loginWay == 0) {
            presenter.loginByCode(mobile, code);
          } else if (loginWay == 1) {
            presenter.loginWithAccountCheck(extraData, mobile, code);
          }
        }

        @Override
        public void onResendCode(String mobile) {
          presenter.sendVerifyCode(mobile);
        }
      });
    } else if (event.getCode() == 2) {
      String pass = (String) event.getObj();
      presenter.changePassword(pass);
    }
  }

  @Override
  public void onTaskSuccess(int taskId) {
    super.onTaskSuccess(taskId);
    // Task 4 shows a message asking the user to log in again and closes the activity; task 2 only
    // shows a message; other ids do nothing beyond the base handling above.
    switch (taskId) {
      case 4:
        showMessage("密码修改成功,请重新登录");
        finish();
        break;
      case 2:
        showMessage("发送验证码成功!");
        break;
      default:
        break;
    }
  }

  @Override
  public void onTaskErr(int taskId) {
    super.onTaskErr(taskId);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    super.setupActivityComponent(appComponent);
    // Builds the account component with this activity as the view, which supplies the presenter
    // used above.
    AccountComponentImpl.builder().appComponent(appComponent).accountModule(new AccountModule(this))
        .build().injectForgetPassActivity(this);
  }
}
