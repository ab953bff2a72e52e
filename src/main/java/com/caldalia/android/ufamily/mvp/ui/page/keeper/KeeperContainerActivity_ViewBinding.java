/*
 * Connects KeeperContainerActivity to its layout. It fills tvTitle and sends debounced clicks on
 * the back view to onBackClick. unbind clears both, and it throws if it is called a second time.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class KeeperContainerActivity_ViewBinding implements Unbinder {
  private KeeperContainerActivity target;

  private View backView;

  @UiThread
  public KeeperContainerActivity_ViewBinding(final KeeperContainerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_title view or that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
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
    KeeperContainerActivity target = this.target;
    // Target is cleared first, so a repeated unbind throws instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
