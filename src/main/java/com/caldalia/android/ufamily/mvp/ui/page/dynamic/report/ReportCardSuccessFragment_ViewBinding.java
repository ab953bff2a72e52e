/*
 * Links mTextView in ReportCardSuccessFragment to the tv_privacy view and clears it on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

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

    // The view is looked up under source and cast to TextView. The quoted field name labels the
    // error if it is missing.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReportCardSuccessFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
