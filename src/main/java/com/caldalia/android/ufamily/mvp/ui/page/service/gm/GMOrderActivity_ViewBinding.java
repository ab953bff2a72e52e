/*
 * Looks up the activity's views by id under the given source view, stores them in the activity's
 * bound fields and wires the back button to onBackClick; unbind reverses every one of these steps.
 * The findRequired lookups fail when a view is missing or has the wrong type, and the message
 * names the field or method involved.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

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

public class GMOrderActivity_ViewBinding implements Unbinder {
  private GMOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View backClickView;

  @UiThread
  public GMOrderActivity_ViewBinding(final GMOrderActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap leads to a single
    // onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GMOrderActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.emptyView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
