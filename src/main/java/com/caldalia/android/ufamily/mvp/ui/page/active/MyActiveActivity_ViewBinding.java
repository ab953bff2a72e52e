/*
 * Binds MyActiveActivity's title, refresh layout, list and empty view from the inflated layout and
 * routes back-icon clicks to onBackClick. Each lookup fails if its id is missing or the view has a
 * different type. unbind clears the fields and the listener, and throws if it is called a second
 * time.
 */
package com.caldalia.android.ufamily.mvp.ui.page.active;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MyActiveActivity target;

  /**
   * Retained only so unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public MyActiveActivity_ViewBinding(final MyActiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_action_back, "method 'onBackClick'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.mRvList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
