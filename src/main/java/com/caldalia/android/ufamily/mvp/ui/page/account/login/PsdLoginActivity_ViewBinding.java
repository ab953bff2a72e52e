/*
 * Connects PsdLoginActivity's view fields and click handler to its layout. The constructor looks
 * up each required view in the source, assigns the activity's fields, and attaches debounced click
 * listeners that forward four views to onClickEvent, keeping those views so that unbind can detach
 * them. unbind may be called once: it nulls the activity's fields, removes the listeners and drops
 * its own references.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PsdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that to detect a second call.
   */
  private PsdLoginActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the two agreement views have no
   * matching field in the activity.
   */
  private View viewUserAgreement;

  private View viewPrivacyAgreement;

  private View viewForgotPsd;

  private View viewCodeLogin;

  @UiThread
  public PsdLoginActivity_ViewBinding(final PsdLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted description names the field
    // in the error message.
    target.containerBack = Utils.findRequiredViewAsType(source, R.id.container_back, "field 'containerBack'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that need both a field and a click handler are found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_forgot_psd, "field 'tvForgotPsd' and method 'onClickEvent'");
    target.tvForgotPsd = Utils.castView(view, R.id.tv_forgot_psd, "field 'tvForgotPsd'", TextView.class);
    viewForgotPsd = view;
    // The debouncing listener keeps a burst of taps from calling onClickEvent more than once at a
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", Button.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvEye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tvEye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onClickEvent'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    viewCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.rvLoginWay = Utils.findRequiredViewAsType(source, R.id.rv_login_way, "field 'rvLoginWay'", RecyclerView.class);
    // The agreement links only need the click handler, so they are looked up without a type cast
    // or field assignment.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClickEvent'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClickEvent'");
    viewPrivacyAgreement = view;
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
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the binding no longer refers to the
    // activity afterwards.
    this.target = null;

    target.containerBack = null;
    target.tvTitle = null;
    target.tvForgotPsd = null;
    target.tvLogin = null;
    target.etPhoneNumber = null;
    target.ivPhoneClear = null;
    target.etPassword = null;
    target.tvEye = null;
    target.tvCodeLogin = null;
    target.rvLoginWay = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // forwarding closures.
    viewForgotPsd.setOnClickListener(null);
    viewForgotPsd = null;
    viewCodeLogin.setOnClickListener(null);
    viewCodeLogin = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
  }
}
