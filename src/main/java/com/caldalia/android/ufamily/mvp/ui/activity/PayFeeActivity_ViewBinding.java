/*
 * Connects PayFeeActivity's twelve view fields (top bar, location, room list, the amount, company,
 * phone, owner and address texts, amount input, pay button, icon and list label) to views found by
 * id in the given root. unbind nulls every one of them.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayFeeActivity_ViewBinding implements Unbinder {
  private PayFeeActivity target;

  @UiThread
  public PayFeeActivity_ViewBinding(PayFeeActivity target, View source) {
    // The target is kept only so that unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class. The pay_fee_activity
    // layout therefore has to contain all twelve ids with these types, and the activity's fields
    // are set before its initView touches them.
    target.qtbView = Utils.findRequiredViewAsType(source, R.id.pay_fee_activity_top_bar, "field 'qtbView'", QMUITopBar.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvPayCompany = Utils.findRequiredViewAsType(source, R.id.tvPayCompany, "field 'tvPayCompany'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tvPayName, "field 'tvPayName'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etPayFinal = Utils.findRequiredViewAsType(source, R.id.et_pay_final, "field 'etPayFinal'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", Button.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvRvText = Utils.findRequiredViewAsType(source, R.id.tvRvText, "field 'tvRvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeActivity target = this.target;
    // Throws on a repeated unbind, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once they are no longer
    // used.
    target.qtbView = null;
    target.tvPlace = null;
    target.rvRoom = null;
    target.tvPayAmount = null;
    target.tvPayCompany = null;
    target.tvPayName = null;
    target.tvOwnerName = null;
    target.tvAddress = null;
    target.etPayFinal = null;
    target.tvPay = null;
    target.ivIcon = null;
    target.tvRvText = null;
  }
}
