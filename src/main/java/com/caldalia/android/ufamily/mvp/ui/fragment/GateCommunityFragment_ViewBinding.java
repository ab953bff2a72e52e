/*
 * Binds GateCommunityFragment's rvGates and ivCancel to views found by id under the inflated root,
 * and nulls them on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class GateCommunityFragment_ViewBinding implements Unbinder {
  private GateCommunityFragment target;

  @UiThread
  public GateCommunityFragment_ViewBinding(GateCommunityFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain rv_gates as a RecyclerView and
    // iv_cancel as an ImageView.
    target.rvGates = Utils.findRequiredViewAsType(source, R.id.rv_gates, "field 'rvGates'", RecyclerView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateCommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.rvGates = null;
    target.ivCancel = null;
  }
}
