/*
 * Attaches RepairsEveluateActivity's title bar, text input, image grid and commit button fields to
 * views found by id in the given source view. unbind nulls those fields again.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RepairsEveluateActivity_ViewBinding implements Unbinder {
  private RepairsEveluateActivity target;

  @UiThread
  public RepairsEveluateActivity_ViewBinding(RepairsEveluateActivity target, View source) {
    this.target = target;

    // This call throws if the id is absent or has a different view type. The string names the
    // field in that error.
    target.qtbTitle = Utils.findRequiredViewAsType(source, R.id.qtb_title, "field 'qtbTitle'", QMUITopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvUpload'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairsEveluateActivity target = this.target;
    // target is cleared before the fields, so a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtbTitle = null;
    target.etContent = null;
    target.rvUpload = null;
    target.tvCommit = null;
  }
}
