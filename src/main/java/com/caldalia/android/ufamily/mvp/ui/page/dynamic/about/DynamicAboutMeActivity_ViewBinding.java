/*
 * Binds DynamicAboutMeActivity's title, tab layout and pager fields to views found by id in the
 * given root. It also hooks the back layout's click to onBackClick through a debouncing listener.
 * unbind clears those fields and the listener; it works once, and a second call throws
 * IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.caldalia.android.ufamily.R;

public class DynamicAboutMeActivity_ViewBinding implements Unbinder {
  private DynamicAboutMeActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View backView;

  @UiThread
  public DynamicAboutMeActivity_ViewBinding(final DynamicAboutMeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.vpContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
