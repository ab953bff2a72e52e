/*
 * Looks up three views of ShopMainFragment's layout and stores them in its fields, and sends taps
 * on two more layout views to the fragment's onViewClick. The two clickable views are kept here
 * only so that unbind can detach their listeners. Unbind also nulls the fragment's fields, and it
 * can run only once per instance.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMainFragment_ViewBinding implements Unbinder {
  private ShopMainFragment target;

  private View orderAllView;

  private View payTypeView;

  @UiThread
  public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
    // Kept so that unbind can reach the fragment again; it is set to null there to mark the
    // bindings as cleared.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClick'");
    orderAllView = view;
    // Both clickable views call the same target.onViewClick, so the fragment must tell them apart
    // by the id of the view it receives. The debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shares, "method 'onViewClick'");
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainFragment target = this.target;
    // A second call throws, so the listeners are detached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeLayout = null;
    target.recyclerView = null;

    orderAllView.setOnClickListener(null);
    orderAllView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
  }
}
