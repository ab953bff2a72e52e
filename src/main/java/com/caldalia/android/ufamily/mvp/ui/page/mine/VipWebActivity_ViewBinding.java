/*
 * ButterKnife binding for VipWebActivity. The constructor looks up the title and web view into the
 * activity's fields and wires the back control to onBackClick through a debouncing listener.
 * unbind nulls those fields and detaches the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;

public class VipWebActivity_ViewBinding implements Unbinder {
  private VipWebActivity target;

  private View backView;

  @UiThread
  public VipWebActivity_ViewBinding(final VipWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type; the quoted field name
    // appears in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ShopWebView.class);
    view = Utils.findRequiredView(source, R.id.cl_fh, "method 'onBackClick'");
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
    VipWebActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // captures.
    backView.setOnClickListener(null);
    backView = null;
  }
}
