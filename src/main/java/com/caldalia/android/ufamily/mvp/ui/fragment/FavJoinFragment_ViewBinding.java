/*
 * Finds the join button under the fragment's root view and routes its clicks to onJoinClick,
 * keeping the button so unbind can detach the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class FavJoinFragment_ViewBinding implements Unbinder {
  private FavJoinFragment target;

  private View joinView;

  @UiThread
  public FavJoinFragment_ViewBinding(final FavJoinFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_fav_join, "method 'onJoinClick'");
    joinView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // start the navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before it can touch the already-null
    // joinView.
    target = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
