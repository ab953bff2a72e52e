/*
 * Connects OrderTempActivity's four view fields (refresh layout, back container, title and order
 * list) to views found by id in the given root. unbind nulls all four after clearing the target.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderTempActivity_ViewBinding implements Unbinder {
  private OrderTempActivity target;

  @UiThread
  public OrderTempActivity_ViewBinding(OrderTempActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.containerBack = Utils.findRequiredViewAsType(source, R.id.containerBack, "field 'containerBack'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTempActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the guard trips
    // on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.containerBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
