/*
 * Binds WalletActivity's title, right-hand container, its label and balance views from a root
 * view. It routes taps on the container and on the back button to toWalletNote and onBackClick
 * through debouncing listeners that drop rapid repeat taps. unbind undoes this exactly once and
 * throws on a second call.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View containerRightView;

  private View backView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The container is both a bound field and a click target. It is looked up once and then cast,
    // and the description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.container_right, "field 'containerRight' and method 'toWalletNote'");
    target.containerRight = Utils.castView(view, R.id.container_right, "field 'containerRight'", RelativeLayout.class);
    // Kept so unbind can detach its listener.
    containerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWalletNote();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any further unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.containerRight = null;
    target.tvRight = null;
    target.tvBalance = null;

    containerRightView.setOnClickListener(null);
    containerRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
