/*
 * Looks up the five ReportActivity view fields by id in the given source view when constructed,
 * and sets them to null on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the view is missing from the
    // layout or has an incompatible type.
    target.qtbReport = Utils.findRequiredViewAsType(source, R.id.qtb_report, "field 'qtbReport'", QMUITopBar.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    target.rvReportType = Utils.findRequiredViewAsType(source, R.id.rv_report_type, "field 'rvReportType'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which marks this binding as
    // used.
    this.target = null;

    target.qtbReport = null;
    target.tvReportName = null;
    target.tvReportContent = null;
    target.rvReportType = null;
    target.tvCommit = null;
  }
}
