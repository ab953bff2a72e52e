/*
 * Binds five views from the given source view, looked up by id, into the fields of a
 * SmsAccountActivity, and clears them again on unbind. Each lookup checks the view's type, and the
 * quoted field text names the field in an error if a view is missing or has the wrong type.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;
import com.caldalia.android.ufamily.mvp.ui.widget.NoScrollViewPager;

public class SmsAccountActivity_ViewBinding implements Unbinder {
  private SmsAccountActivity target;

  @UiThread
  public SmsAccountActivity_ViewBinding(SmsAccountActivity target, View source) {
    this.target = target;

    target.containerLeft = Utils.findRequiredViewAsType(source, R.id.container_left, "field 'containerLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.containerRight = Utils.findRequiredViewAsType(source, R.id.container_right, "field 'containerRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsAccountActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLeft = null;
    target.tvTitle = null;
    target.containerRight = null;
    target.tvRight = null;
    target.vpContent = null;
  }
}
