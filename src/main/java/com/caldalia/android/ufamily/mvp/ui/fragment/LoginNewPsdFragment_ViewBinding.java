/*
 * Fills LoginNewPsdFragment's password field, eye toggle and finish button from the inflated
 * layout; unbind nulls them again and throws if it is called twice.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class LoginNewPsdFragment_ViewBinding implements Unbinder {
  private LoginNewPsdFragment target;

  @UiThread
  public LoginNewPsdFragment_ViewBinding(LoginNewPsdFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a
    // mismatched layout fails as soon as the binding is made.
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_newpsd, "field 'etNewPsd'", EditText.class);
    target.tvEye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tvEye'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewPsdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPsd = null;
    target.tvEye = null;
    target.btnFinish = null;
  }
}
