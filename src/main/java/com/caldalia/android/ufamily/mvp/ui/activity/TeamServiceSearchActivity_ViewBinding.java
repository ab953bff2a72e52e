/*
 * Connects TeamServiceSearchActivity's search field, search button, result list and bottom image
 * to the views in an inflated layout, and nulls them again on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class TeamServiceSearchActivity_ViewBinding implements Unbinder {
  private TeamServiceSearchActivity target;

  @UiThread
  public TeamServiceSearchActivity_ViewBinding(TeamServiceSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamServiceSearchActivity target = this.target;
    // Throws on a second unbind, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvView = null;
    target.ivBottom = null;
  }
}
