/*
 * Binds ServiceDetailActivity's views and click handlers to a layout root and later releases them.
 * The constructor looks up the title, web view and bottom container by id and wires the back,
 * keeper and booking buttons to the activity's methods. unbind clears the same fields and
 * listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  private ServiceDetailActivity target;

  private View viewBack;

  private View viewManager;

  private View viewServiceGo;

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ShopWebView.class);
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBottom'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    // Each button is kept in a field so unbind can remove its listener.
    viewBack = view;
    // Debouncing listeners drop rapid repeated taps, so a double tap does not, for example, open
    // two booking dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_contact, "method 'onManagerClick'");
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_go, "method 'onServiceGo'");
    viewServiceGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceGo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.containerBottom = null;

    // Listeners are removed before the views are dropped so the buttons no longer refer to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewServiceGo.setOnClickListener(null);
    viewServiceGo = null;
  }
}
