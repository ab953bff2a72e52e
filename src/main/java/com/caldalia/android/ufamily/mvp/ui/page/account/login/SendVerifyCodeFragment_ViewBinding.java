/*
 * Looks up SendVerifyCodeFragment's title, message, code-entry and reply views inside a root view
 * and stores them on the fragment's fields, then sets those fields back to null on unbind. The
 * constructor must run before the fragment reads those fields.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.CodeEditText;

public class SendVerifyCodeFragment_ViewBinding implements Unbinder {
  private SendVerifyCodeFragment target;

  @UiThread
  public SendVerifyCodeFragment_ViewBinding(SendVerifyCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout change fails here rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CodeEditText.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVerifyCodeFragment target = this.target;
    // Clearing target before the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.etCode = null;
    target.btnReply = null;
  }
}
