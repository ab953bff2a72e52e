/*
 * Wires the reply fragment's list and pull-to-refresh views from its layout into its fields when
 * constructed, and releases them in unbind so the views can be freed after the fragment's view
 * goes away.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CirclePersonPageReplyFragment_ViewBinding implements Unbinder {
  /**
   * Acts as the bound-or-cleared flag: null after unbind, non-null before.
   */
  private CirclePersonPageReplyFragment target;

  @UiThread
  public CirclePersonPageReplyFragment_ViewBinding(CirclePersonPageReplyFragment target,
      View source) {
    this.target = target;

    // The field keeps the spelling mReplydRv; the binding must use the exact field name that the
    // fragment declares.
    target.mReplydRv = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mReplydRv'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePersonPageReplyFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplydRv = null;
    target.mSmartRefresh = null;
  }
}
