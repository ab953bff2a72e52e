/*
 * Connects DoorRecordActivity to its layout: the constructor fills the five view fields and wires
 * the back button to onBackClick, and unbind clears them and removes the listener. The month
 * label's click listener is set in the activity itself, so it is not wired here.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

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

@SuppressWarnings("all")
public class DoorRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a second call throws.
   */
  private DoorRecordActivity target;

  private View backView;

  @UiThread
  public DoorRecordActivity_ViewBinding(final DoorRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    backView = view;
    // Debounced, so repeated taps before the posted reset call onBackClick once.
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
    DoorRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.emptyView = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
