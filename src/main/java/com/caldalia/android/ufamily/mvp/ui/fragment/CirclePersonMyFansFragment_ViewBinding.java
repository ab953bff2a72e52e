/*
 * Binds the fans fragment's list view and pull-to-refresh container from its inflated layout into
 * the fragment's fields, and clears those fields again on unbind so the fragment no longer refers
 * to the views.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CirclePersonMyFansFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so a null value means the bindings are
   * already cleared.
   */
  private CirclePersonMyFansFragment target;

  @UiThread
  public CirclePersonMyFansFragment_ViewBinding(CirclePersonMyFansFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not of the asked type; the quoted
    // field name appears in that error.
    target.mFansRv = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mFansRv'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePersonMyFansFragment target = this.target;
    // Unbinding twice is a usage error, reported here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFansRv = null;
    target.mSmartRefresh = null;
  }
}
