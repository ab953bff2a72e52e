/*
 * Connects InsuranceActivity's qtbBorrowMoney field to the view with id qtb_borrow_money under the
 * given root, failing if it is missing or not a QMUITopBar, and clears the field again in unbind;
 * binding happens once and unbind may run only once after it.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class InsuranceActivity_ViewBinding implements Unbinder {
  private InsuranceActivity target;

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity insuranceActivity, View view) {
    this.target = insuranceActivity;
    insuranceActivity.qtbBorrowMoney = Utils.findRequiredViewAsType(view, R.id.qtb_borrow_money, "field 'qtbBorrowMoney'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceActivity insuranceActivity = this.target;
    // A second unbind finds target already null and throws here.
    if (insuranceActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      insuranceActivity.qtbBorrowMoney = null;
    }
  }
}
