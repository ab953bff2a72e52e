/*
 * Looks up the list, refresh layout and empty view of a ComplainListFragment by id and assigns
 * them to its fields, failing at once if any is missing or has another type. unbind nulls them
 * again and throws if it is called a second time.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplainListFragment_ViewBinding implements Unbinder {
  private ComplainListFragment target;

  @UiThread
  public ComplainListFragment_ViewBinding(ComplainListFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the view is absent.
    target.rvComplainList = Utils.findRequiredViewAsType(source, R.id.rv_complain_list, "field 'rvComplainList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplainList = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
