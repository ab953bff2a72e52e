/*
 * Binds FansActivity's title and tab views from the inflated layout, failing at construction if
 * either is missing or has the wrong type. It routes clicks on the back view to onBackClick
 * through a debouncing listener. unbind clears those fields and the listener once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.caldalia.android.ufamily.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View backView;

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    // backView is kept so unbind can detach the click listener, which otherwise would still
    // reference the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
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
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
