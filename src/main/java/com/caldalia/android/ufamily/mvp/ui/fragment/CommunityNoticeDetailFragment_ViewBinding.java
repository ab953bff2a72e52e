/*
 * Finds the notice detail fragment's top bar and three text views in its layout and assigns them
 * to the fragment's fields on construction; unbind nulls all four fields and marks the binding as
 * cleared so it cannot be undone twice.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CommunityNoticeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards.
   */
  private CommunityNoticeDetailFragment target;

  @UiThread
  public CommunityNoticeDetailFragment_ViewBinding(CommunityNoticeDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so a layout change surfaces at binding time.
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.qmuitopbar, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreatTime'", TextView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNoticeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNoticeDetailFragment target = this.target;
    // Calling unbind again after it has run once throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment no longer holds the
    // views.
    target.mQMUITopBar = null;
    target.mTitle = null;
    target.mCreatTime = null;
    target.mNoticeTv = null;
  }
}
