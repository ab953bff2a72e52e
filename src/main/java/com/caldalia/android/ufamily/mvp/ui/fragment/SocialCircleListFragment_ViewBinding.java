/*
 * Finds the RecyclerView with id circle_list_rv in a fragment's view, stores it in the fragment's
 * field, and sets that field back to null on unbind. Each instance can be unbound only once.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class SocialCircleListFragment_ViewBinding implements Unbinder {
  private SocialCircleListFragment target;

  @UiThread
  public SocialCircleListFragment_ViewBinding(SocialCircleListFragment target, View source) {
    this.target = target;

    target.mCircleListRv = Utils.findRequiredViewAsType(source, R.id.circle_list_rv, "field 'mCircleListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCircleListFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleListRv = null;
  }
}
