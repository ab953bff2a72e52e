/*
 * Binds the success fragment's single text view from the root view into its field, and unbind
 * nulls it; unbinding the same instance twice throws IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ReportCardSuccessFragment_ViewBinding implements Unbinder {
  private ReportCardSuccessFragment target;

  @UiThread
  public ReportCardSuccessFragment_ViewBinding(ReportCardSuccessFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails at bind time rather than leaving
    // the field null.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
