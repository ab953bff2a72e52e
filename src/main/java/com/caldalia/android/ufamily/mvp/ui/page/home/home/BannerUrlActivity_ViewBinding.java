/*
 * Binds BannerUrlActivity's view fields to views looked up by id in a source view. It also ties
 * clicks on container_left to onBackClick through a debouncing listener. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannerUrlActivity_ViewBinding implements Unbinder {
  private BannerUrlActivity target;

  private View viewContainerLeft;

  @UiThread
  public BannerUrlActivity_ViewBinding(final BannerUrlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container_left, "field 'containerLeft' and method 'onBackClick'");
    target.containerLeft = Utils.castView(view, R.id.container_left, "field 'containerLeft'", ViewGroup.class);
    // The clicked view is kept so that unbind can remove its listener after the target's fields
    // are nulled.
    viewContainerLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ShopWebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerUrlActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLeft = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.refreshLayout = null;

    viewContainerLeft.setOnClickListener(null);
    viewContainerLeft = null;
  }
}
