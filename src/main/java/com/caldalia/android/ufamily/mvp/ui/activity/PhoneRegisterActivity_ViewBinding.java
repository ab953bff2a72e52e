/*
 * Binds the six PhoneRegisterActivity view fields to views in a layout, and clears them again on
 * unbind. The constructor fills every field in one pass. unbind may run only once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  private PhoneRegisterActivity target;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and of that type in source. The quoted field name
    // only appears in the error that is raised when a lookup fails.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btGetCode = Utils.findRequiredViewAsType(source, R.id.bt_getCode, "field 'btGetCode'", Button.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvEye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tvEye'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etCode = null;
    target.btGetCode = null;
    target.etPassword = null;
    target.tvEye = null;
    target.tvRegister = null;
  }
}
