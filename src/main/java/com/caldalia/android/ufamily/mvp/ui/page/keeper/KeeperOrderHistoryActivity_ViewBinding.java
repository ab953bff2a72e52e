/*
 * Wires KeeperOrderHistoryActivity's views for ButterKnife. The constructor looks up the title,
 * refresh layout, list and empty view in the source view and stores them in the activity's fields.
 * It then attaches a debounced click listener to the back icon that calls onBackClick. unbind
 * reverses all of this by nulling the fields and detaching the listener, and it may run only once
 * per binding.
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

public class KeeperOrderHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * cleared.
   */
  private KeeperOrderHistoryActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View backView;

  @UiThread
  public KeeperOrderHistoryActivity_ViewBinding(final KeeperOrderHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    KeeperOrderHistoryActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
