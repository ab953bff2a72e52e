/*
 * Binds ServiceFragment's annotated view fields to views found in the inflated layout, and routes
 * debounced clicks on the right container to onRightClick. unbind reverses this by clearing every
 * field and the click listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import android.view.View;
import android.view.ViewGroup;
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

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor registered it
   * on.
   */
  private View rightView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails here, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.containerLeft = Utils.findRequiredViewAsType(source, R.id.container_left, "field 'containerLeft'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.container_right, "field 'containerRight' and method 'onRightClick'");
    target.containerRight = Utils.castView(view, R.id.container_right, "field 'containerRight'", ViewGroup.class);
    rightView = view;
    // The debouncing listener drops clicks that come too quickly after one another, so rapid taps
    // open only one route.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvServiceSubject = Utils.findRequiredViewAsType(source, R.id.rv_service_subject, "field 'rvServiceSubject'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.containerLeft = null;
    target.containerRight = null;
    target.refreshLayout = null;
    target.rvServiceSubject = null;
    target.rvContent = null;
    target.emptyView = null;

    // Removing the listener drops the lambda's reference to the fragment held by the view.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
