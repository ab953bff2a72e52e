/*
 * Looks up the list, top bar, collapsing top bar and refresh layout views of a
 * SocialCircleListActivity inside a given root view and stores them in the activity's fields.
 * unbind releases them afterwards. The binding keeps the activity only until unbind runs.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocialCircleListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks bindings that have already
   * been released.
   */
  private SocialCircleListActivity activity;

  @UiThread
  public SocialCircleListActivity_ViewBinding(SocialCircleListActivity activity, View view) {
    this.activity = activity;
    // Each lookup is a required one, so an id that is absent from the layout fails here, naming
    // this field in the error, instead of leaving a null field.
    activity.mCircleListRv = Utils.findRequiredViewAsType(view, R.id.InterestsList, "field 'mCircleListRv'", RecyclerView.class);
    activity.mTopBar = Utils.findRequiredViewAsType(view, R.id.InterestsTopBar, "field 'mTopBar'", QMUITopBar.class);
    activity.mCollapsingTopBarLayout = Utils.findRequiredViewAsType(view, R.id.InterestsTopBarBar, "field 'mCollapsingTopBarLayout'", QMUICollapsingTopBarLayout.class);
    activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.InterestsSLR, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the activity's views can still be cleared after the
    // field is set to null.
    SocialCircleListActivity activity = this.activity;
    if (activity == null) {
      // A second unbind call lands here because the first one set the field to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mCircleListRv = null;
    activity.mTopBar = null;
    activity.mCollapsingTopBarLayout = null;
    activity.mSmartRefreshLayout = null;
  }
}
