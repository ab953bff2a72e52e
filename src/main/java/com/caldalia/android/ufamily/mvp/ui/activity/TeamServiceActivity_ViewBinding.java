/*
 * Connects TeamServiceActivity's view fields, from the top bar through the three head, name and
 * job views to the list and the top area container, to the views in an inflated layout, and
 * releases them again. The constructor assigns each field from source by id; unbind drops the
 * stored activity first and then nulls every field so the activity holds no view references.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class TeamServiceActivity_ViewBinding implements Unbinder {
  private TeamServiceActivity target;

  @UiThread
  public TeamServiceActivity_ViewBinding(TeamServiceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent from the layout or the
    // view is of another type, so a layout change that removes or retypes one of these views
    // breaks here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBar.class);
    target.ivFirstHead = Utils.findRequiredViewAsType(source, R.id.iv_first_head, "field 'ivFirstHead'", QMUIRadiusImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstJob = Utils.findRequiredViewAsType(source, R.id.tv_first_job, "field 'tvFirstJob'", TextView.class);
    target.ivSecondHead = Utils.findRequiredViewAsType(source, R.id.iv_second_head, "field 'ivSecondHead'", QMUIRadiusImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondJob = Utils.findRequiredViewAsType(source, R.id.tv_second_job, "field 'tvSecondJob'", TextView.class);
    target.ivThirdHead = Utils.findRequiredViewAsType(source, R.id.iv_third_head, "field 'ivThirdHead'", QMUIRadiusImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdJob = Utils.findRequiredViewAsType(source, R.id.tv_third_job, "field 'tvThirdJob'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.rlTeamPrize = Utils.findRequiredViewAsType(source, R.id.rl_team_prize, "field 'rlTeamPrize'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamServiceActivity target = this.target;
    // Guards against a second unbind: the first clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mTopBar = null;
    target.ivFirstHead = null;
    target.tvFirstName = null;
    target.tvFirstJob = null;
    target.ivSecondHead = null;
    target.tvSecondName = null;
    target.tvSecondJob = null;
    target.ivThirdHead = null;
    target.tvThirdName = null;
    target.tvThirdJob = null;
    target.rvView = null;
    target.rlTeamPrize = null;
  }
}
