/*
 * Links ManagerChatActivity to its layout: the constructor fills tvTitle and routes ivBack clicks
 * to onViewClick, and unbind undoes both. The click listener is a ButterKnife
 * DebouncingOnClickListener, which drops clicks that arrive right after one it has just handled.
 * Bindings are one-shot, because unbind clears target and a second call throws.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ManagerChatActivity_ViewBinding implements Unbinder {
  private ManagerChatActivity target;
  private View viewBack;

  @UiThread
  public ManagerChatActivity_ViewBinding(final ManagerChatActivity managerChatActivity, View view) {
    this.target = managerChatActivity;
    managerChatActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivBack is required even though no field holds it. It is kept in viewBack only so unbind can
    // detach the listener.
    View view2 = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClick'");
    this.viewBack = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        managerChatActivity.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerChatActivity managerChatActivity = this.target;
    if (managerChatActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      managerChatActivity.tvTitle = null;
      // Removing the listener drops the view's reference to the anonymous class that holds the
      // activity.
      this.viewBack.setOnClickListener(null);
      this.viewBack = null;
    }
  }
}
