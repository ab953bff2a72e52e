/*
 * Wires a LoginIndexFragment to its inflated layout. The constructor puts the banner and the
 * agreement checkbox into the fragment's fields. It also attaches debounced click listeners to
 * five views: the register and login views call onClickEvent, and the code, forget and agree views
 * call onViewClicked. Each clicked view is kept in its own field so that unbind can later detach
 * its listener. Construction must come before unbind, and unbind may run only once, because it
 * clears the target and throws on a second call.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.zhpan.bannerview.BannerViewPager;

public class LoginIndexFragment_ViewBinding implements Unbinder {
  private LoginIndexFragment target;

  /**
   * This field and the four below hold the click targets whose listeners unbind must clear; each
   * is written once, in the constructor.
   */
  private View view2131232272;

  private View view2131232273;

  private View view2131230871;

  private View view2131230875;

  private View view2131230869;

  @UiThread
  public LoginIndexFragment_ViewBinding(final LoginIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout lacking banner_view or cb_login_index fails at bind time rather
    // than later with a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", BannerViewPager.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_login_index, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_index, "method 'onClickEvent'");
    view2131232272 = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs on the main
    // thread, so a quick double tap calls onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_index, "method 'onClickEvent'");
    view2131232273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_index, "method 'onViewClicked'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_index, "method 'onViewClicked'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_index, "method 'onViewClicked'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginIndexFragment target = this.target;
    // The target is copied to a local and the field is nulled before anything is cleared, which
    // marks the binding as spent; a second unbind then throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.cbAgree = null;

    // Removing each listener drops the anonymous class's hold on the fragment, which every
    // listener captures through the final target parameter.
    view2131232272.setOnClickListener(null);
    view2131232272 = null;
    view2131232273.setOnClickListener(null);
    view2131232273 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
  }
}
