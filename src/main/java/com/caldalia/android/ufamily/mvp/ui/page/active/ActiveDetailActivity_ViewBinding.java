/*
 * Binds ActiveDetailActivity's annotated view fields to views in the inflated layout and routes
 * back-icon clicks to onBackClick; unbind reverses this. The constructor looks up each id in
 * source and fails if a view is missing or has the wrong type, so every id must exist in the
 * layout. unbind nulls the fields and detaches the listener so the views can be released, and it
 * may be called only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.active;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ActiveDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
    target.tvLatestApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_apply_time, "field 'tvLatestApplyTime'", TextView.class);
    target.tvEventDetail = Utils.findRequiredViewAsType(source, R.id.tv_event_detail, "field 'tvEventDetail'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'tvEventAddress'", TextView.class);
    target.tvEventContactName = Utils.findRequiredViewAsType(source, R.id.tv_event_contact_name, "field 'tvEventContactName'", TextView.class);
    target.tvEventContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_event_contact_phone, "field 'tvEventContactPhone'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_action_back, "method 'onBackClick'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.banner = null;
    target.tvActiveTitle = null;
    target.tvJoinNum = null;
    target.tvMaxNum = null;
    target.tvLatestApplyTime = null;
    target.tvEventDetail = null;
    target.tvEventTime = null;
    target.tvEventAddress = null;
    target.tvEventContactName = null;
    target.tvEventContactPhone = null;
    target.btnApply = null;
    target.refreshLayout = null;

    // The listener holds target, so clearing it stops the back view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
