/*
 * Looks up the title, input and next-button views of ForgetPassFragment's layout in a root view
 * and stores them on the fragment, then sets them back to null on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ForgetPassFragment_ViewBinding implements Unbinder {
  private ForgetPassFragment target;

  @UiThread
  public ForgetPassFragment_ViewBinding(ForgetPassFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws here before touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInput = null;
    target.btnNext = null;
  }
}
