/*
 * Connects a RepairsListFragment to its layout by copying views found in the root view into the
 * fragment's fields, and later nulls those fields so the views can be released.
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

public class RepairsListFragment_ViewBinding implements Unbinder {
  private RepairsListFragment target;

  @UiThread
  public RepairsListFragment_ViewBinding(RepairsListFragment target, View source) {
    this.target = target;

    target.rvRepairsList = Utils.findRequiredViewAsType(source, R.id.rv_repairs_list, "field 'rvRepairsList'", RecyclerView.class);
    target.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairsListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind on the same instance fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRepairsList = null;
    target.srlRoot = null;
  }
}
