/*
 * Connects PsdLoginActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it into the activity. It also wires the user agreement
 * and privacy views to onClickEvent through debounced listeners. unbind reverses all of this and
 * may run only once per binding; a second call throws IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PsdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private PsdLoginActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View userAgreementView;

  private View privacyView;

  /**
   * Must run on the UI thread, with source as the root that contains every id looked up below.
   */
  @UiThread
  public PsdLoginActivity_ViewBinding(final PsdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.containerBack = Utils.findRequiredViewAsType(source, R.id.container_left, "field 'containerBack'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForgotPsd = Utils.findRequiredViewAsType(source, R.id.tv_forgot_psd, "field 'tvForgotPsd'", TextView.class);
    target.container_pwd_reset = Utils.findRequiredViewAsType(source, R.id.container_pwd_reset, "field 'container_pwd_reset'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", Button.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_psd_phone, "field 'etPhoneNumber'", EditText.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_psd_psd, "field 'etPassword'", EditText.class);
    target.tvEye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tvEye'", TextView.class);
    target.tvCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    target.ivWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'ivWechatLogin'", TextView.class);
    target.ivAliLogin = Utils.findRequiredViewAsType(source, R.id.iv_ali_login, "field 'ivAliLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClickEvent'");
    userAgreementView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset has
    // run, so a double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickEvent'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PsdLoginActivity target = this.target;
    // Guards against a second unbind, since the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerBack = null;
    target.tvTitle = null;
    target.tvForgotPsd = null;
    target.container_pwd_reset = null;
    target.tvLogin = null;
    target.etPhoneNumber = null;
    target.ivPhoneClear = null;
    target.etPassword = null;
    target.tvEye = null;
    target.tvCodeLogin = null;
    target.ivWechatLogin = null;
    target.ivAliLogin = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
