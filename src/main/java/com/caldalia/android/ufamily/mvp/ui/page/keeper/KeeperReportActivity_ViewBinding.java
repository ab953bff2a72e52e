/*
 * Wires KeeperReportActivity's views for ButterKnife. The constructor finds the title and input
 * field, and attaches debounced click listeners to the back icon and the submit view that call
 * onBackClick and submit. unbind nulls the fields, detaches both listeners, and may run only once
 * per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class KeeperReportActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value shows the bindings were cleared.
   */
  private KeeperReportActivity target;

  private View backView;

  /**
   * Kept, like backView, so unbind can detach the submit listener from the same view.
   */
  private View submitView;

  @UiThread
  public KeeperReportActivity_ViewBinding(final KeeperReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // The local view variable is reused for the second click target after the first listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperReportActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInput = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
