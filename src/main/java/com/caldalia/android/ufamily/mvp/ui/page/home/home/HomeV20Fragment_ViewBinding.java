/*
 * Binds the fragment's three view fields by id from the inflated layout and clears them again. The
 * constructor throws through Utils.findRequiredViewAsType when a view is missing or of another
 * type. unbind nulls the fields and throws on a second call, because the first call clears the
 * target.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeV20Fragment_ViewBinding implements Unbinder {
  private HomeV20Fragment target;

  @UiThread
  public HomeV20Fragment_ViewBinding(HomeV20Fragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeV20Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRvHome = null;
    target.emptyView = null;
  }
}
