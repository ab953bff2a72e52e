/*
 * Binds the view fields of LiveServiceFragment: the constructor looks up each id in the inflated
 * root and assigns the view to the matching field, and unbind clears the fields again so the
 * fragment no longer holds the views.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LiveServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind uses this to reject a second call.
   */
  private LiveServiceFragment target;

  @UiThread
  public LiveServiceFragment_ViewBinding(LiveServiceFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent from the layout
    // or the view is not of the stated class, so a layout change surfaces here rather than as a
    // later null.
    target.containerLru = Utils.findRequiredViewAsType(source, R.id.container_lru, "field 'containerLru'", ViewGroup.class);
    target.mLiveRecentlyUsedRv = Utils.findRequiredViewAsType(source, R.id.ll_live_recently_used, "field 'mLiveRecentlyUsedRv'", RecyclerView.class);
    target.mLiveBasicsServiceRv = Utils.findRequiredViewAsType(source, R.id.rv_live_basics_service, "field 'mLiveBasicsServiceRv'", RecyclerView.class);
    target.mLiveMoneyServiceRv = Utils.findRequiredViewAsType(source, R.id.rv_live_money_service, "field 'mLiveMoneyServiceRv'", RecyclerView.class);
    target.iv_home_moon_woman_service = Utils.findRequiredViewAsType(source, R.id.iv_home_moon_woman_service, "field 'iv_home_moon_woman_service'", ImageView.class);
    target.qbtn_home_hot_service_appointment = Utils.findRequiredViewAsType(source, R.id.qbtn_home_hot_service_appointment, "field 'qbtn_home_hot_service_appointment'", QMUIRoundButton.class);
    target.iv_home_carer = Utils.findRequiredViewAsType(source, R.id.iv_home_carer, "field 'iv_home_carer'", ImageView.class);
    target.iv_home_child_rearing = Utils.findRequiredViewAsType(source, R.id.iv_home_child_rearing, "field 'iv_home_child_rearing'", ImageView.class);
    target.iv_home_prolactin = Utils.findRequiredViewAsType(source, R.id.iv_home_prolactin, "field 'iv_home_prolactin'", ImageView.class);
    target.qmui_empty_view_live_service = Utils.findRequiredViewAsType(source, R.id.qmui_empty_view_live_service, "field 'qmui_empty_view_live_service'", QMUIEmptyView.class);
    target.nsLiveService = Utils.findRequiredViewAsType(source, R.id.ns_live_service, "field 'nsLiveService'", NestedScrollView.class);
    // containerMoney is declared as a plain View, so this lookup needs no type cast.
    target.containerMoney = Utils.findRequiredView(source, R.id.container_money, "field 'containerMoney'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so a repeated call fails at the check above instead of
    // nulling the fields twice.
    this.target = null;

    // After these assignments, hideLoading in LiveServiceFragment skips its two views through its
    // null checks.
    target.containerLru = null;
    target.mLiveRecentlyUsedRv = null;
    target.mLiveBasicsServiceRv = null;
    target.mLiveMoneyServiceRv = null;
    target.iv_home_moon_woman_service = null;
    target.qbtn_home_hot_service_appointment = null;
    target.iv_home_carer = null;
    target.iv_home_child_rearing = null;
    target.iv_home_prolactin = null;
    target.qmui_empty_view_live_service = null;
    target.nsLiveService = null;
    target.containerMoney = null;
  }
}
