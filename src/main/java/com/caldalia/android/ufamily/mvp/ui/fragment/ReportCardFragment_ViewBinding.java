/*
 * Binds a ReportCardFragment's list and submit button from the root view into its fields when
 * constructed, and unbind nulls them again; unbinding twice throws.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ReportCardFragment_ViewBinding implements Unbinder {
  private ReportCardFragment target;

  @UiThread
  public ReportCardFragment_ViewBinding(ReportCardFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of another type stops binding with an
    // exception instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mQMUIRoundButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mQMUIRoundButton'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mQMUIRoundButton = null;
  }
}
