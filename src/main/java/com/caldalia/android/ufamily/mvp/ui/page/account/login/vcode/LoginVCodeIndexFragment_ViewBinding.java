/*
 * Binds the verification-code login fragment's views. The constructor looks up eight required
 * views in the inflated source view and assigns them to fields on the fragment. It gives three
 * views debounced click listeners, and all three call the same onViewClick, which has to tell them
 * apart by view id. The constructor must run after the layout is inflated. unbind must be called
 * exactly once to release the fields and the listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.CodeEditText;

public class LoginVCodeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the fragment's fields. It is set to null on unbind, which is how
   * a repeated unbind is detected.
   */
  private LoginVCodeIndexFragment fragment;

  private View btnCodeReplyView;

  private View firstClickView;

  private View secondClickView;

  @UiThread
  public LoginVCodeIndexFragment_ViewBinding(final LoginVCodeIndexFragment fragment, View source) {
    this.fragment = fragment;

    fragment.groupInput = Utils.findRequiredViewAsType(source, R.id.group_input, "field 'groupInput'", Group.class);
    fragment.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEditText'", CodeEditText.class);
    fragment.tvCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
    View view;
    // The reply-code button is both a bound field and a click source. It is found once as a plain
    // View, cast for the field, and kept in btnCodeReplyView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_code_reply, "field 'btnCodeReply' and method 'onViewClick'");
    fragment.btnCodeReply = Utils.castView(view, R.id.btn_code_reply, "field 'btnCodeReply'", Button.class);
    btnCodeReplyView = view;
    // Butter Knife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending, so one double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClick(p0);
      }
    });
    fragment.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNum'", EditText.class);
    fragment.tvPhoneFlag = Utils.findRequiredViewAsType(source, R.id.tv_phone_flag, "field 'tvPhoneFlag'", TextView.class);
    fragment.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    fragment.rvLoginWay = Utils.findRequiredViewAsType(source, R.id.rv_login_way, "field 'rvLoginWay'", RecyclerView.class);
    // The login and login-code views get no field. They are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "method 'onViewClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVCodeIndexFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so a second unbind call throws above instead of running the
    // clearing twice.
    this.fragment = null;

    fragment.groupInput = null;
    fragment.codeEditText = null;
    fragment.tvCodeTime = null;
    fragment.btnCodeReply = null;
    fragment.etPhoneNum = null;
    fragment.tvPhoneFlag = null;
    fragment.ivPhoneClear = null;
    fragment.rvLoginWay = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the fragment.
    btnCodeReplyView.setOnClickListener(null);
    btnCodeReplyView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
