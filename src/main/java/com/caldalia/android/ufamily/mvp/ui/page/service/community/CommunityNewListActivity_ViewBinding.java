/*
 * Connects CommunityNewListActivity to its layout. It stores the title text and list, found by id,
 * into the activity's fields and sends debounced back-icon clicks to onBackClick. unbind clears
 * both fields and the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class CommunityNewListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then throws on any further call.
   */
  private CommunityNewListActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public CommunityNewListActivity_ViewBinding(final CommunityNewListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Throws if the layout lacks ivBack, naming onBackClick in the message.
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
    CommunityNewListActivity target = this.target;
    // A second unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
