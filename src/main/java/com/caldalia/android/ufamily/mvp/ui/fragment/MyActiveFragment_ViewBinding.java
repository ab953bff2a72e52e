/*
 * Attaches MyActiveFragment's top bar and RecyclerView from the inflated layout; unbind releases
 * them and refuses a second call with an IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyActiveFragment_ViewBinding implements Unbinder {
  private MyActiveFragment target;

  @UiThread
  public MyActiveFragment_ViewBinding(MyActiveFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at bind time instead of leaving the
    // field null.
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.qmui_topbar, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mRecyclerView = null;
  }
}
