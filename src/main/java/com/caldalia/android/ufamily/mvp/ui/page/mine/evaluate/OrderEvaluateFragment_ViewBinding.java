/*
 * Binds the fragment's three view fields from the inflated layout by id and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which fails if the view is missing or of another type.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderEvaluateFragment_ViewBinding implements Unbinder {
  private OrderEvaluateFragment target;

  @UiThread
  public OrderEvaluateFragment_ViewBinding(OrderEvaluateFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateFragment target = this.target;
    // The target is nulled after the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.emptyView = null;
  }
}
