/*
 * Binds the top bar and fragment container fields of PickCommunityIdActivity to views in a layout,
 * and clears them on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PickCommunityIdActivity_ViewBinding implements Unbinder {
  private PickCommunityIdActivity target;

  @UiThread
  public PickCommunityIdActivity_ViewBinding(PickCommunityIdActivity target, View source) {
    this.target = target;

    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.qtb, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCommunityIdActivity target = this.target;
    // A second unbind sees the cleared target and throws IllegalStateException, so each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mFrameLayout = null;
  }
}
