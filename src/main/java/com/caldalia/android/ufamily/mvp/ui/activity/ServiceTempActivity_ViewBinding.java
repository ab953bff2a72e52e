/*
 * Attaches ServiceTempActivity's title field and routes clicks on iv_back to onViewClick. unbind
 * clears the field and removes that click listener.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ServiceTempActivity_ViewBinding implements Unbinder {
  private ServiceTempActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public ServiceTempActivity_ViewBinding(final ServiceTempActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClick is not called twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTempActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops its reference to the activity, which is needed because target is
    // already nulled above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
