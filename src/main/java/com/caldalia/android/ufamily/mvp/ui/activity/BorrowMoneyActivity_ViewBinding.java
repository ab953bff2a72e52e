/*
 * Binds and releases the BorrowMoneyActivity's top bar: the constructor looks it up in the source
 * view and stores it on the activity, and unbind clears it again.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BorrowMoneyActivity_ViewBinding implements Unbinder {
  private BorrowMoneyActivity target;

  @UiThread
  public BorrowMoneyActivity_ViewBinding(BorrowMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.qtb_borrow_money is missing or is not a QMUITopBar;
    // the quoted field name appears in that error.
    target.qtbBorrowMoney = Utils.findRequiredViewAsType(source, R.id.qtb_borrow_money, "field 'qtbBorrowMoney'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowMoneyActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtbBorrowMoney = null;
  }
}
