/*
 * Looks up fifteen views in SmsAccountFragment's layout by id and stores each in the matching
 * fragment field. Unbind nulls those same fields and can run only once per instance. No click
 * listeners are attached here, so unbind leaves in place the listeners the fragment sets on these
 * views itself.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class SmsAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a second call.
   */
  private SmsAccountFragment target;

  @UiThread
  public SmsAccountFragment_ViewBinding(SmsAccountFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view is not of the given class. The whole layout must therefore contain all fifteen views,
    // including the panels a given step never shows.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.containerPhone = Utils.findRequiredViewAsType(source, R.id.containerPhone, "field 'containerPhone'", ConstraintLayout.class);
    target.containerCode = Utils.findRequiredViewAsType(source, R.id.containerCode, "field 'containerCode'", ConstraintLayout.class);
    target.containerPwd = Utils.findRequiredViewAsType(source, R.id.containerPwd, "field 'containerPwd'", ConstraintLayout.class);
    // containerWay is typed as ViewGroup rather than ConstraintLayout, so the layout may use any
    // view group for it; the fragment only changes its visibility.
    target.containerWay = Utils.findRequiredViewAsType(source, R.id.containerWay, "field 'containerWay'", ViewGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.ivPhoneClear, "field 'ivPhoneClear'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tvSendSms, "field 'tvSendSms'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.ivPwdVisible = Utils.findRequiredViewAsType(source, R.id.ivPwdVisible, "field 'ivPwdVisible'", ImageView.class);
    target.tvLoginWechat = Utils.findRequiredViewAsType(source, R.id.tvLoginWechat, "field 'tvLoginWechat'", TextView.class);
    target.tvLoginAlipay = Utils.findRequiredViewAsType(source, R.id.tvLoginAlipay, "field 'tvLoginAlipay'", TextView.class);
    target.tvLoginSms = Utils.findRequiredViewAsType(source, R.id.tvLoginSms, "field 'tvLoginSms'", TextView.class);
    target.tvLoginUname = Utils.findRequiredViewAsType(source, R.id.tvLoginUname, "field 'tvLoginUname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsAccountFragment target = this.target;
    // A second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any fragment code that reads them
    // later, such as a countdown tick or a text watcher, would meet null.
    target.tvType = null;
    target.containerPhone = null;
    target.containerCode = null;
    target.containerPwd = null;
    target.containerWay = null;
    target.etPhone = null;
    target.ivPhoneClear = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.etPwd = null;
    target.ivPwdVisible = null;
    target.tvLoginWechat = null;
    target.tvLoginAlipay = null;
    target.tvLoginSms = null;
    target.tvLoginUname = null;
  }
}
