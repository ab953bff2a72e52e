/*
 * Finds the RecyclerView and the SmartRefreshLayout in SocialCircleFragment's layout and stores
 * them in its fields. Unbind nulls both fields and throws if it is called a second time.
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

public class SocialCircleFragment_ViewBinding implements Unbinder {
  private SocialCircleFragment target;

  @UiThread
  public SocialCircleFragment_ViewBinding(SocialCircleFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view has another type, so the
    // layout must contain both views.
    target.mCircleRv = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'mCircleRv'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleRv = null;
    target.mRefreshView = null;
  }
}
