/*
 * ButterKnife view binding for CommunityNoticeFragment. The constructor looks up the top bar and
 * RecyclerView in the inflated layout and stores them in the fragment's fields. unbind clears them
 * again so the fragment holds no view references after teardown.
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

public class CommunityNoticeFragment_ViewBinding implements Unbinder {
  private CommunityNoticeFragment target;

  @UiThread
  public CommunityNoticeFragment_ViewBinding(CommunityNoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks this id or the view has
    // another type.
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.mQMUITopBar, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNoticeFragment target = this.target;
    // A second unbind call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mRecyclerView = null;
  }
}
