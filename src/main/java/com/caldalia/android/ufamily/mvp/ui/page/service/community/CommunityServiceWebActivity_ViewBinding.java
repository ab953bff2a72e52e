/*
 * Connects CommunityServiceWebActivity to its layout. It stores the title text and ShopWebView,
 * found by id, into the activity and sends debounced back-icon clicks to onBackClick, which steps
 * back through web history first. unbind clears both fields and the listener and throws if called
 * twice.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;

public class CommunityServiceWebActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a later call fails fast.
   */
  private CommunityServiceWebActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public CommunityServiceWebActivity_ViewBinding(final CommunityServiceWebActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Throws if the webView view is not a ShopWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ShopWebView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityServiceWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    // After this, the activity's page callback sees a null mWebView and skips its follow-up.
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
