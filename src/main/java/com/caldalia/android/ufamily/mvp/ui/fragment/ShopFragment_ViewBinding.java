/*
 * Copies the shop fragment's web view, title text and back container from the root view into its
 * fields when constructed, and unbind nulls all three; a second unbind on the same instance throws
 * because the target is already cleared.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", ShopWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.containerBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'containerBack'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.containerBack = null;
  }
}
