/*
 * Connects PersonDynamicActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's bound fields and attaches click listeners that call the matching activity
 * handler. Views that carry a listener are also kept here so that unbind can detach them. unbind
 * then clears both the activity's fields and these references, and it may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PersonDynamicActivity target;

  /**
   * Each of these fields keeps one view that got a click listener. viewFansType1 holds
   * container_fans and viewFansType0 holds container_attention, matching the type each sends
   * through onFansClick.
   */
  private View viewBarBg;

  private View viewAvatar;

  private View viewEdit;

  private View viewContainerBack;

  private View viewContainerMore;

  private View viewAttention;

  private View viewBack;

  private View viewFansType1;

  private View viewFansType0;

  private View viewChat;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, so the layout and the bound fields must stay in step.
   */
  @UiThread
  public PersonDynamicActivity_ViewBinding(final PersonDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once and cast for the field, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bar_bg, "field 'ivBarBg' and method 'onBgImgClick'");
    target.ivBarBg = Utils.castView(view, R.id.iv_bar_bg, "field 'ivBarBg'", ImageView.class);
    viewBarBg = view;
    // The debounced listener makes a fast double tap call the handler once. Each listener captures
    // the activity, which is why unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgImgClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatarBar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bar, "field 'ivAvatarBar'", ImageView.class);
    target.tvNicknameBar = Utils.findRequiredViewAsType(source, R.id.tv_nickname_bar, "field 'tvNicknameBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'tvSex'", QMUIRoundButton.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'intent2Edit'");
    // The edit field is a plain View, so no cast is needed.
    target.ivEdit = view;
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intent2Edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_back, "field 'containerBack' and method 'onBackClick'");
    target.containerBack = Utils.castView(view, R.id.container_back, "field 'containerBack'", ViewGroup.class);
    viewContainerBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_more, "field 'containerMore' and method 'onMoreClick'");
    target.containerMore = Utils.castView(view, R.id.container_more, "field 'containerMore'", ViewGroup.class);
    viewContainerMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBottom'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_attention_bottom, "field 'btnAttention' and method 'onAttentionClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention_bottom, "field 'btnAttention'", Button.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttentionClick();
      }
    });
    // container_back_bar has no activity field; it is bound only to route clicks to onBackClick,
    // like container_back.
    view = Utils.findRequiredView(source, R.id.container_back_bar, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Both counters share onFansClick and pass the tapped view, whose id tells the handler which
    // list to open.
    view = Utils.findRequiredView(source, R.id.container_fans, "method 'onFansClick'");
    viewFansType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_attention, "method 'onFansClick'");
    viewFansType0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_bottom, "method 'onChatClick'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDynamicActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbind.
    target.refreshLayout = null;
    target.ivBarBg = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivAvatarBar = null;
    target.tvNicknameBar = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.tvSex = null;
    target.tvAttentionNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.ivEdit = null;
    target.containerBack = null;
    target.containerMore = null;
    target.containerBottom = null;
    target.btnAttention = null;

    // The listeners capture the activity, so they are removed from every view before the
    // references are dropped.
    viewBarBg.setOnClickListener(null);
    viewBarBg = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewContainerBack.setOnClickListener(null);
    viewContainerBack = null;
    viewContainerMore.setOnClickListener(null);
    viewContainerMore = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFansType1.setOnClickListener(null);
    viewFansType1 = null;
    viewFansType0.setOnClickListener(null);
    viewFansType0 = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
  }
}
