/*
 * Connects the playback list screen to its layout. The constructor finds the title, refresh
 * layout, list and empty view by id and stores them in the activity's fields, then routes
 * debounced taps on the back icon to onBackClick. unbind nulls those fields and removes the back
 * listener. A second call to unbind throws because target has already been cleared.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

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

public class GMOrderVideoPlayBackListActivity_ViewBinding implements Unbinder {
  private GMOrderVideoPlayBackListActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public GMOrderVideoPlayBackListActivity_ViewBinding(final GMOrderVideoPlayBackListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws here, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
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
    GMOrderVideoPlayBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.rvList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
