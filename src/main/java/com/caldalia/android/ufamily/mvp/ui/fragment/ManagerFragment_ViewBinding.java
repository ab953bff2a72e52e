/*
 * Binds ManagerFragment's tips layout and talk view from the inflated layout and clears both on
 * unbind, which throws if called a second time.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  @UiThread
  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    // tvToTalk must be set before ManagerFragment.initView runs, because initView attaches its
    // click listener to it directly.
    target.llManagerTips = Utils.findRequiredViewAsType(source, R.id.ll_manager_tips, "field 'llManagerTips'", LinearLayout.class);
    target.tvToTalk = Utils.findRequiredViewAsType(source, R.id.tv_totalk, "field 'tvToTalk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llManagerTips = null;
    target.tvToTalk = null;
  }
}
