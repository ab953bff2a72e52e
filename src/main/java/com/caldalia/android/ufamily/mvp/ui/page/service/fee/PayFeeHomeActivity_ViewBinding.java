/*
 * Binds the top bar, history text and card list of the fee home layout into PayFeeHomeActivity,
 * and clears them on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayFeeHomeActivity_ViewBinding implements Unbinder {
  private PayFeeHomeActivity target;

  @UiThread
  public PayFeeHomeActivity_ViewBinding(PayFeeHomeActivity target, View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another type, makes binding fail with an
    // exception naming the field.
    target.qtbView = Utils.findRequiredViewAsType(source, R.id.qtb_view, "field 'qtbView'", QMUITopBar.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeHomeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtbView = null;
    target.tvHistory = null;
    target.recyclerView = null;
  }
}
