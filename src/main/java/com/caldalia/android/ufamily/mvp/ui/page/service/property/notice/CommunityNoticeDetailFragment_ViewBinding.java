/*
 * Looks up the detail fragment's top bar and four text views in the source view and assigns them
 * to its fields. Each lookup throws if its id is missing or the view has another type. unbind
 * nulls the same five fields once and throws on a second call, since target is cleared first.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CommunityNoticeDetailFragment_ViewBinding implements Unbinder {
  private CommunityNoticeDetailFragment target;

  @UiThread
  public CommunityNoticeDetailFragment_ViewBinding(CommunityNoticeDetailFragment target,
      View source) {
    this.target = target;

    // If this lookup fails, the quoted field name appears in the exception message.
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.topBarDetail, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTitle'", TextView.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creatTime, "field 'mCreatTime'", TextView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNoticeTv'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNoticeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITopBar = null;
    target.mTitle = null;
    target.mCreatTime = null;
    target.mNoticeTv = null;
    target.tvSource = null;
  }
}
