/*
 * Connects GateElementFragment's tvLock and ivCancel to their views in the inflated layout and
 * clears them on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class GateElementFragment_ViewBinding implements Unbinder {
  private GateElementFragment target;

  @UiThread
  public GateElementFragment_ViewBinding(GateElementFragment target, View source) {
    this.target = target;

    // A missing or differently typed view fails here, at bind time, with the quoted field name in
    // the error.
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateElementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of repeating.
    this.target = null;

    target.tvLock = null;
    target.ivCancel = null;
  }
}
