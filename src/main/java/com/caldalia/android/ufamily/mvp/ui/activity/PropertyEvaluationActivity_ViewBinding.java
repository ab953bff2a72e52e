/*
 * Binds the six PropertyEvaluationActivity view fields, which are the top bar, question list,
 * commit button, result panel, scroll view and message text, to views in a layout, and clears them
 * on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PropertyEvaluationActivity_ViewBinding implements Unbinder {
  private PropertyEvaluationActivity target;

  @UiThread
  public PropertyEvaluationActivity_ViewBinding(PropertyEvaluationActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a layout without one of these ids, or with a view of
    // another type, fails at bind time rather than later.
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.property_eval_topbar, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.property_eval_questions, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.property_eval_commit, "field 'tvCommit'", TextView.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.property_eval_ok, "field 'rlOk'", RelativeLayout.class);
    target.nsQuestions = Utils.findRequiredViewAsType(source, R.id.property_eval_scroll, "field 'nsQuestions'", NestedScrollView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyEvaluationActivity target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of clearing fields on an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mRecyclerView = null;
    target.tvCommit = null;
    target.rlOk = null;
    target.nsQuestions = null;
    target.tvErrorMsg = null;
  }
}
