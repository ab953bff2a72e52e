/*
 * Finds the four views that HouseMemberManagerFragment marks with @BindView inside the given root
 * and stores them in its fields. unbind sets them back to null.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HouseMemberManagerFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which makes a second unbind fail.
   */
  private HouseMemberManagerFragment target;

  @UiThread
  public HouseMemberManagerFragment_ViewBinding(HouseMemberManagerFragment target, View source) {
    this.target = target;

    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.member_manager_topbar, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddRl = Utils.findRequiredViewAsType(source, R.id.add_member_rl, "field 'mAddRl'", RelativeLayout.class);
    target.mBottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'mBottomTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMemberManagerFragment target = this.target;
    // Guards against unbinding twice. The target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mRecyclerView = null;
    target.mAddRl = null;
    target.mBottomTv = null;
  }
}
