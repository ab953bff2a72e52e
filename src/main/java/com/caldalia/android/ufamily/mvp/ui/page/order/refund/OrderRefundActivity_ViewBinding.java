/*
 * Connects OrderRefundActivity to its layout. The constructor looks up each required view by id in
 * source and stores it in the matching activity field. For container_reason, iv_back and
 * btn_submit it also sets debouncing listeners that call onReasonClick, onBackClick and onSubmit.
 * Those three views are kept here so that unbind can detach their listeners after nulling every
 * field; unbind can run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.refund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it, and that also marks the bindings as
   * released.
   */
  private OrderRefundActivity target;

  /**
   * Kept only so unbind can remove the reason row's click listener.
   */
  private View reasonContainerView;

  private View backView;

  private View submitView;

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view is not a TextView, this throws, and the quoted
    // field name goes into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_serviceType, "field 'tvServiceType'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tvServicePrice'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_serviceCount, "field 'tvServiceCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.containerAmount = Utils.findRequiredViewAsType(source, R.id.container_amount, "field 'containerAmount'", ViewGroup.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tvRefundAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // Looked up once and then cast, because this view serves both as the containerReason field and
    // as the onReasonClick target.
    view = Utils.findRequiredView(source, R.id.container_reason, "field 'containerReason' and method 'onReasonClick'");
    target.containerReason = Utils.castView(view, R.id.container_reason, "field 'containerReason'", ViewGroup.class);
    reasonContainerView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's handling has
    // been released, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick();
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The back icon has no field, only the onBackClick handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Debouncing here also limits a quick double tap on submit from calling onSubmit twice.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A second call throws instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvServiceType = null;
    target.tvServicePrice = null;
    target.tvServiceCount = null;
    target.tvPhone = null;
    target.containerAmount = null;
    target.tvRefundAmount = null;
    target.tvDiscount = null;
    target.containerReason = null;
    target.tvReason = null;
    target.etDesc = null;
    target.rvImage = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that point back to
    // the activity.
    reasonContainerView.setOnClickListener(null);
    reasonContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
