/*
 * Wires the back icon in ForgetPassActivity's layout to onBackClick through a debounced click
 * listener and removes that listener on unbind, which may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.forget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View backButton;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back view, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
