/*
 * Shows one input step of the recovery flow. Position 1 asks for a new password, and any other
 * position asks for a phone number, titled for binding when type is nonzero. A valid entry is
 * posted on the default EventBus as a ForgetPassEvent, code 1 with the phone and code 2 with the
 * password, for the host activity to handle.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.forget;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.ForgetPassEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/login/fragment/forget")
public class ForgetPassFragment extends BaseFragment {

  @BindView(R.id.btn_next)
  Button btnNext;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.et_input)
  EditText etInput;

  @Autowired
  int position = 0;

  @Autowired
  int type = 0;

  @Override
  protected int getLayoutId() {
    // Arguments are injected here so that position and type are set when initView chooses the
    // page.
    ARouter.getInstance().inject(this);
    return R.layout.fragment_login_forget;
  }

  @Override
  protected void initView() {
    etInput.requestFocus();
    if (position == 1) {
      tvTitle.setText("确认新密码");
      etInput.setHint("请输入新密码");
      etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      btnNext.setOnClickListener(view -> submitPassword(view));
    } else {
      if(type != 0){
        tvTitle.setText("绑定手机号");
      }
      btnNext.setOnClickListener(view -> submitPhone(view));
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
  }

  private void submitPhone(View view) {
    String phone = etInput.getText().toString().trim();
    // An invalid number stops here with a message, and no event is posted.
    if (!RegexUtils.isMobileSimple(phone)) {
      showMessage("请输入正确的手机号码!");
      return;
    }
    EventBus.getDefault().post(new ForgetPassEvent(1, phone));
  }

  private void submitPassword(View view) {
    String pass = etInput.getText().toString().trim();
    // After trimming, "abc12" fails because it has 5 characters, "abc-123" fails the
    // letters-and-digits pattern, and "abc123" passes.
    if (pass.length() < 6 || !RegexUtils.isMatch("^[0-9a-zA-Z]+$", pass)) {
      showMessage("请输入至少6位字符，只能是字母或数字");
      return;
    }
    EventBus.getDefault().post(new ForgetPassEvent(2, pass));
  }
}
