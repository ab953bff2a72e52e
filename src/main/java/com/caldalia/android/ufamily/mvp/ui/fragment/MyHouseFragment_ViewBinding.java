/*
 * Looks up MyHouseFragment's top bar and RecyclerView by the same numeric ids the fragment
 * declares and stores them in its fields; unbind nulls them and throws if it is repeated.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyHouseFragment_ViewBinding implements Unbinder {
  private MyHouseFragment target;

  @UiThread
  public MyHouseFragment_ViewBinding(MyHouseFragment target, View source) {
    this.target = target;

    // If the layout lacks either id, this throws at bind time instead of leaving initView to fail
    // on a null field.
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, 2131231624, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131231756, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mRecyclerView = null;
  }
}
