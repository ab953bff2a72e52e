/*
 * Looks up the back-home view in the fragment's layout and forwards its clicks to backHome,
 * keeping the view so unbind can remove the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class FavSuccessFragment_ViewBinding implements Unbinder {
  private FavSuccessFragment target;

  private View backHomeView;

  @UiThread
  public FavSuccessFragment_ViewBinding(final FavSuccessFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without tv_fav_back_home fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_fav_back_home, "method 'backHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the anonymous class, and with it the
    // reference to the fragment.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
