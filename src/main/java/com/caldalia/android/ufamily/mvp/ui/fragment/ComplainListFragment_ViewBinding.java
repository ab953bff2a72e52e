/*
 * Binds ComplainListFragment's RecyclerView and SmartRefreshLayout fields to views found under the
 * given root, and clears them again on unbind.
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

public class ComplainListFragment_ViewBinding implements Unbinder {
  private ComplainListFragment target;

  @UiThread
  public ComplainListFragment_ViewBinding(ComplainListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so a layout change shows up here.
    target.rvComplainList = Utils.findRequiredViewAsType(source, R.id.rv_complain_list, "field 'rvComplainList'", RecyclerView.class);
    target.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    this.target = null;

    target.rvComplainList = null;
    target.srlRoot = null;
  }
}
