/*
 * Binds DynamicTopicActivity's annotated view fields and click handlers to a layout and releases
 * them again. The constructor looks up each required view in source and installs four debounced
 * click listeners: two call backToUp and two call chatToRoom. unbind clears the fields and the
 * listeners. It must run after the constructor and only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.discussion.DiscussionAvatarView;
import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicTopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds it null and throws.
   */
  private DynamicTopicActivity activity;

  /**
   * The four click views are kept only so that unbind can remove their listeners.
   */
  private View backTopButton;

  private View backTopButtonExpand;

  private View chatButton;

  private View chatButtonExpand;

  @UiThread
  public DynamicTopicActivity_ViewBinding(DynamicTopicActivity activity, View source) {
    this.activity = activity;
    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
    activity.tvTitleExpand = Utils.findRequiredViewAsType(source, R.id.tv_title_expand, "field 'tvTitleExpand'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvHotExpand = Utils.findRequiredViewAsType(source, R.id.tv_hot_expand, "field 'tvHotExpand'", TextView.class);
    activity.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_person_num, "field 'tvJoinNum'", TextView.class);
    activity.pvHeads = Utils.findRequiredViewAsType(source, R.id.pv_heads, "field 'pvHeads'", DiscussionAvatarView.class);
    activity.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    activity.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    // The collapsed-header and expanded-header versions of the same button share one handler:
    // backToUp here, and chatToRoom further down.
    view = Utils.findRequiredView(source, R.id.container_back, "method 'backToUp'");
    backTopButton = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap cannot start
    // two back actions or two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backToUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_back_expand, "method 'backToUp'");
    backTopButtonExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backToUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'chatToRoom'");
    chatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.chatToRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_expand, "method 'chatToRoom'");
    chatButtonExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.chatToRoom();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DynamicTopicActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the activity reference first makes the check above fire on any later call.
    this.activity = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivTopic = null;
    target.tvTitleExpand = null;
    target.tvTitle = null;
    target.tvHotExpand = null;
    target.tvJoinNum = null;
    target.pvHeads = null;
    target.tabs = null;
    target.vpContent = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    backTopButton.setOnClickListener(null);
    backTopButton = null;
    backTopButtonExpand.setOnClickListener(null);
    backTopButtonExpand = null;
    chatButton.setOnClickListener(null);
    chatButton = null;
    chatButtonExpand.setOnClickListener(null);
    chatButtonExpand = null;
  }
}
