/*
 * Looks up each of PayFeeActivity's twelve bound views by id in the given root view and stores it
 * in the matching field as the expected type. A missing id or a wrong view type fails during
 * construction, with the field named in the message. unbind later nulls every field.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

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
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private PayFeeActivity activity;

  /**
   * Must run on the UI thread; view is the root that must contain every id listed below.
   */
  @UiThread
  public PayFeeActivity_ViewBinding(PayFeeActivity activity, View view) {
    this.activity = activity;
    activity.qtbView = Utils.findRequiredViewAsType(view, R.id.qtbView, "field 'qtbView'", QMUITopBar.class);
    activity.tvPlace = Utils.findRequiredViewAsType(view, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    activity.rvRoom = Utils.findRequiredViewAsType(view, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    activity.tvPayAmount = Utils.findRequiredViewAsType(view, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    activity.tvPayCompany = Utils.findRequiredViewAsType(view, R.id.tvPayCompany, "field 'tvPayCompany'", TextView.class);
    activity.tvPayName = Utils.findRequiredViewAsType(view, R.id.tvPayName, "field 'tvPayName'", TextView.class);
    activity.tvOwnerName = Utils.findRequiredViewAsType(view, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    activity.etPayFinal = Utils.findRequiredViewAsType(view, R.id.etPayFinal, "field 'etPayFinal'", EditText.class);
    activity.tvPay = Utils.findRequiredViewAsType(view, R.id.tvPay, "field 'tvPay'", Button.class);
    activity.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    activity.tvRvText = Utils.findRequiredViewAsType(view, R.id.tvRvText, "field 'tvRvText'", TextView.class);
  }

  /**
   * A second call throws because activity is already null. Otherwise the binding first drops its
   * own reference and then nulls each view field, so the activity no longer holds any of these
   * views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayFeeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.qtbView = null;
    activity.tvPlace = null;
    activity.rvRoom = null;
    activity.tvPayAmount = null;
    activity.tvPayCompany = null;
    activity.tvPayName = null;
    activity.tvOwnerName = null;
    activity.tvAddress = null;
    activity.etPayFinal = null;
    activity.tvPay = null;
    activity.ivIcon = null;
    activity.tvRvText = null;
  }
}
