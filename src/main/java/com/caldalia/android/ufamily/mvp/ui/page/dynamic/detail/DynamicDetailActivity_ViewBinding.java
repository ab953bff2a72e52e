package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's views by id and wires the back click. unbind clears them all.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  private View backView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing from the layout or is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298127, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297636, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, 2131297385, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, 2131297840, "field 'tvNickName'", TextView.class);
    target.tvUserCommunity = Utils.findRequiredViewAsType(source, 2131298140, "field 'tvUserCommunity'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, 2131297354, "field 'btnCollection'", Button.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, 2131297839, "field 'tvMsgContent'", TextView.class);
    target.mImageGrid = Utils.findRequiredViewAsType(source, 2131297523, "field 'mImageGrid'", NineGridView.class);
    target.btnTopic = Utils.findRequiredViewAsType(source, 2131296496, "field 'btnTopic'", Button.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, 2131297841, "field 'tvPublishTime'", TextView.class);
    target.groupComment = Utils.findRequiredViewAsType(source, 2131296832, "field 'groupComment'", Group.class);
    view = Utils.findRequiredView(source, 2131296629, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs, so quick
    // repeats reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvUserCommunity = null;
    target.btnCollection = null;
    target.tvMsgContent = null;
    target.mImageGrid = null;
    target.btnTopic = null;
    target.tvPublishTime = null;
    target.groupComment = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class
    // captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
