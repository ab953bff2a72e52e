/*
 * Connects DynamicDetailActivity's annotated fields to views found under a source view and wires
 * the back container's click to onViewClick; unbind reverses this. Every lookup is required, so a
 * layout lacking one of the ids fails during construction rather than leaving a null field. unbind
 * may be called once, and a second call throws because target has already been cleared.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import com.caldalia.android.ufamily.R;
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

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given type and names the field in its error message if the view is
    // missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_card_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.qriv_circle_head_photo, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserCommunity = Utils.findRequiredViewAsType(source, R.id.tv_user_community, "field 'tvUserCommunity'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.qbtn_collection, "field 'btnCollection'", Button.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_content, "field 'tvMsgContent'", TextView.class);
    target.mImageGrid = Utils.findRequiredViewAsType(source, R.id.rv_circle_card_detail_images, "field 'mImageGrid'", NineGridView.class);
    target.btnTopic = Utils.findRequiredViewAsType(source, R.id.btn_topic, "field 'btnTopic'", Button.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_publish_time, "field 'tvPublishTime'", TextView.class);
    target.groupComment = Utils.findRequiredViewAsType(source, R.id.group_comment, "field 'groupComment'", Group.class);
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so rapid taps
    // trigger one back action.
    view = Utils.findRequiredView(source, R.id.container_left, "method 'onViewClick'");
    backView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views after unbinding.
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

    // Removing the listener drops the anonymous class's reference to target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
