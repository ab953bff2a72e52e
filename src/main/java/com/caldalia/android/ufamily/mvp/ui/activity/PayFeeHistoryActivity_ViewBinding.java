/*
 * Connects PayFeeHistoryActivity to its inflated layout. The constructor finds each annotated view
 * by id, stores it in the activity's matching field, and wires the month and type containers to
 * checkMonth and checkType. unbind reverses all of this and may be called only once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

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
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFeeHistoryActivity_ViewBinding implements Unbinder {
  private PayFeeHistoryActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on the month container; viewType
   * serves the same purpose for the type container.
   */
  private View viewMonth;

  private View viewType;

  @UiThread
  public PayFeeHistoryActivity_ViewBinding(final PayFeeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has a different type.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.qmuiEmptyView, "field 'emptyView'", QMUIEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'checkMonth'");
    viewMonth = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'checkType'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.qmuiTopBar = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.tvMonth = null;
    target.tvType = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
