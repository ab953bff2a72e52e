/*
 * Wires KeeperPickActivity's views for ButterKnife. The constructor finds the title, keeper
 * description, refresh layout, list and empty view in the source view, assigns them to the
 * activity's fields, and attaches a debounced listener to the back icon that calls onBackClick.
 * unbind nulls those fields and the listener, and it may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class KeeperPickActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings were already
   * released.
   */
  private KeeperPickActivity target;

  /**
   * Held so unbind can remove the click listener from the same back view.
   */
  private View backView;

  @UiThread
  public KeeperPickActivity_ViewBinding(final KeeperPickActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKeeperDesc = Utils.findRequiredViewAsType(source, R.id.tv_keeper_desc, "field 'tvKeeperDesc'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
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
    KeeperPickActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvKeeperDesc = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    // Dropping the view reference along with its listener leaves the binding holding no views
    // after unbind.
    backView = null;
  }
}
