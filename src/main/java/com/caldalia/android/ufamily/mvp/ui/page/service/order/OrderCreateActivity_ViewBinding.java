/*
 * Connects OrderCreateActivity's annotated view fields and click handlers to the inflated layout,
 * and later disconnects them. The constructor looks up fifteen fields and seven clickable views.
 * The back button calls onBackClick, while the other six all call onViewClick, which tells them
 * apart by view id. Each clickable view is kept in a field only so unbind can remove its listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.AmountJJLayout;

public class OrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OrderCreateActivity target;

  /**
   * Views that carry click listeners, held only so unbind can detach them.
   */
  private View viewBack;

  private View viewAddress;

  private View viewServiceTime;

  private View viewRemarks;

  private View viewPayWechat;

  private View viewPayAlipay;

  private View viewSubmit;

  /**
   * findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
   * or the view has another type, so the layout and the activity's fields must change together.
   */
  @UiThread
  public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddressPick = Utils.findRequiredViewAsType(source, R.id.tv_address_pick, "field 'tvAddressPick'", TextView.class);
    target.containerAddressDetail = Utils.findRequiredViewAsType(source, R.id.cl_address_detail, "field 'containerAddressDetail'", ViewGroup.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.mAmountJJLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'mAmountJJLayout'", AmountJJLayout.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvFeeAvg = Utils.findRequiredViewAsType(source, R.id.tv_fee_avg, "field 'tvFeeAvg'", TextView.class);
    target.tvFeeActual = Utils.findRequiredViewAsType(source, R.id.tv_fee_actual, "field 'tvFeeActual'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.cbPayWechat = Utils.findRequiredViewAsType(source, R.id.cb_pay_wechat, "field 'cbPayWechat'", CheckBox.class);
    target.cbPayAlipay = Utils.findRequiredViewAsType(source, R.id.cb_pay_alipay, "field 'cbPayAlipay'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The back button is bound on its own to onBackClick, which takes no view.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    viewBack = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // All six views from here on share onViewClick and pass the clicked view, so its id selects
    // the action.
    view = Utils.findRequiredView(source, R.id.cl_address_default, "method 'onViewClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_service_time, "method 'onViewClick'");
    viewServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_remarks, "method 'onViewClick'");
    viewRemarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_wechat, "method 'onViewClick'");
    viewPayWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_alipay, "method 'onViewClick'");
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Submit goes through the same handler; its branch checks the address and starts order
    // creation.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Must run only once, because a second call finds target already cleared and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind throws, even if this one fails partway
    // through.
    this.target = null;

    // Nulling the fields releases the views; OrderCreateActivity's onServiceTimePicked checks
    // tvServiceTime for null because of this.
    target.tvTitle = null;
    target.tvAddressPick = null;
    target.containerAddressDetail = null;
    target.tvAddressDetail = null;
    target.tvAddressPhone = null;
    target.tvServiceType = null;
    target.tvServiceTime = null;
    target.mAmountJJLayout = null;
    target.tvServicePrice = null;
    target.tvFeeAvg = null;
    target.tvFeeActual = null;
    target.tvRemarks = null;
    target.cbPayWechat = null;
    target.cbPayAlipay = null;
    target.tvPrice = null;

    // Listeners are removed so the views no longer reach the activity through the handlers.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewServiceTime.setOnClickListener(null);
    viewServiceTime = null;
    viewRemarks.setOnClickListener(null);
    viewRemarks = null;
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
