/*
 * Fills a ChatMessageFragment's indicator, pager and button fields from its inflated layout, and
 * clears them again on unbind. The constructor must run on the UI thread once the root view
 * exists. Unbinding works once per binding, since the target reference is dropped on the first
 * call.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatMessageFragment_ViewBinding implements Unbinder {
  private ChatMessageFragment target;

  @UiThread
  public ChatMessageFragment_ViewBinding(ChatMessageFragment target, View source) {
    this.target = target;

    target.mChatMagicIndicator = Utils.findRequiredViewAsType(source, R.id.chat_magic_indicator, "field 'mChatMagicIndicator'", MagicIndicator.class);
    target.mChatPagerContainer = Utils.findRequiredViewAsType(source, R.id.chat_pager_container, "field 'mChatPagerContainer'", ViewPager.class);
    target.mPostTopicBt = Utils.findRequiredViewAsType(source, R.id.post_topic_bt, "field 'mPostTopicBt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageFragment target = this.target;
    // A second unbind finds the target already nulled and fails loudly instead of clearing fields
    // of a fragment that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatMagicIndicator = null;
    target.mChatPagerContainer = null;
    target.mPostTopicBt = null;
  }
}
