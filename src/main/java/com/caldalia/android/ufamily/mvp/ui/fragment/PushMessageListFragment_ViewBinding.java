/*
 * Binds the list RecyclerView and the SmartRefreshLayout of PushMessageListFragment by id when
 * constructed, and fails at once if either is missing or of the wrong type. unbind nulls both
 * fields and drops the fragment reference; a second call finds target null and throws
 * IllegalStateException.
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

public class PushMessageListFragment_ViewBinding implements Unbinder {
  private PushMessageListFragment target;

  @UiThread
  public PushMessageListFragment_ViewBinding(PushMessageListFragment target, View source) {
    this.target = target;

    target.mPushListRv = Utils.findRequiredViewAsType(source, R.id.push_list_rv, "field 'mPushListRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared so the fragment keeps no views after unbinding.
    target.mPushListRv = null;
    target.mSmartRefreshLayout = null;
  }
}
