/*
 * Binds MyHouseManagerActivity's title, right-hand title container and its text, refresh layout
 * and list from the inflated layout, and routes back-button taps to onBackClick. unbind undoes
 * each binding and can run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHouseManagerActivity_ViewBinding implements Unbinder {
  private MyHouseManagerActivity target;

  private View viewBack;

  @UiThread
  public MyHouseManagerActivity_ViewBinding(final MyHouseManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type;
    // the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.containerRight = Utils.findRequiredViewAsType(source, R.id.container_right, "field 'containerRight'", ViewGroup.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    // Debouncing drops a repeat tap that arrives before the first is processed, so one double-tap
    // does not run onBackClick twice.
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
    MyHouseManagerActivity target = this.target;
    // target is nulled before the fields, so calling unbind again throws rather than clearing
    // everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.containerRight = null;
    target.tvRight = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // The back view's listener holds the activity, so it is removed along with the stored view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
