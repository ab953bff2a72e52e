/*
 * Looks up the card list and its pull-to-refresh container in the card fragment's layout and
 * stores them in the fragment's fields, then nulls those fields when unbind is called once the
 * views are no longer needed.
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

public class CirclePersonPageCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CirclePersonPageCardFragment target;

  @UiThread
  public CirclePersonPageCardFragment_ViewBinding(CirclePersonPageCardFragment target,
      View source) {
    this.target = target;

    // Both ids are required; a missing view or wrong type throws at binding time, naming the
    // field.
    target.mCardRv = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mCardRv'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePersonPageCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.mCardRv = null;
    target.mSmartRefresh = null;
  }
}
