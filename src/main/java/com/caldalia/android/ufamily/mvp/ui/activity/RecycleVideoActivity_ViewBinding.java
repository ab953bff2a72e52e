/*
 * Binds RecycleVideoActivity's @BindView fields to views inside a source view. The constructor
 * looks up rv_video, title, back and ll_report and casts them to the field types.
 * Utils.findRequired calls throw if a view is absent or of the wrong type, naming the field in the
 * message. unbind() sets the four fields back to null.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class RecycleVideoActivity_ViewBinding implements Unbinder {
  private RecycleVideoActivity target;

  @UiThread
  public RecycleVideoActivity_ViewBinding(RecycleVideoActivity target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, com.caldalia.android.ufamily.R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.llReport = Utils.findRequiredViewAsType(source, com.caldalia.android.ufamily.R.id.ll_report, "field 'llReport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleVideoActivity target = this.target;
    // The target is dropped on the first unbind, so any second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.title = null;
    target.ivBack = null;
    target.llReport = null;
  }
}
