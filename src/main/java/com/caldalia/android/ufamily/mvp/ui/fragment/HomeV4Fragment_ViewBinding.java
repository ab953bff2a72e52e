/*
 * Assigns HomeV4Fragment's four view fields from the root view passed in and nulls them again on
 * unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeV4Fragment_ViewBinding implements Unbinder {
  private HomeV4Fragment target;

  @UiThread
  public HomeV4Fragment_ViewBinding(HomeV4Fragment target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if its view is absent or of another type, naming
    // the field in the message.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // Looked up by the same numeric id as the @BindView on refreshLayout, so the two must change
    // together.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231849, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.tvCommunity = null;
    target.ivMsg = null;
    target.refreshLayout = null;
    target.rvHome = null;
  }
}
