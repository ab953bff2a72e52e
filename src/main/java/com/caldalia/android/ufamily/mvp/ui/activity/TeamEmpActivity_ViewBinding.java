/*
 * Connects TeamEmpActivity's view fields to the views in an inflated layout and later releases
 * them. The constructor looks up each id in source and assigns it to the matching field; unbind
 * drops the stored activity first and then nulls every field.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TeamEmpActivity_ViewBinding implements Unbinder {
  private TeamEmpActivity target;

  @UiThread
  public TeamEmpActivity_ViewBinding(TeamEmpActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.btnComments = Utils.findRequiredViewAsType(source, R.id.btn_comments, "field 'btnComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamEmpActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvRating = null;
    target.rvView = null;
    target.btnComments = null;
  }
}
