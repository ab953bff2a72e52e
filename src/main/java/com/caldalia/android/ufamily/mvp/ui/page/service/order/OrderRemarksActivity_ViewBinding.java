/*
 * Binds OrderRemarksActivity's views: the constructor finds the title text, the remarks input, the
 * back control and the confirm button in the source view. It wires the two controls' clicks to
 * onBackClick and onConfirm. unbind reverses this by clearing the activity's view fields and
 * detaching both listeners. It may run only once, since a second call finds target null and
 * throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class OrderRemarksActivity_ViewBinding implements Unbinder {
  private OrderRemarksActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public OrderRemarksActivity_ViewBinding(final OrderRemarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps do not
    // fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above instead of
    // touching nulled views.
    this.target = null;

    target.tvTitle = null;
    target.etRemarks = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
