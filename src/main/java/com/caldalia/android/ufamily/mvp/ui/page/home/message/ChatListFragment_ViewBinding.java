/*
 * Connects the fragment's four view fields to views in its inflated layout and clears them again.
 * The constructor looks up each view by id and class, and unbind nulls the same fields; it may run
 * only once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import com.caldalia.android.ufamily.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the string
    // names the field in that error.
    target.containerLeft = Utils.findRequiredViewAsType(source, R.id.container_left, "field 'containerLeft'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mChatListRv = Utils.findRequiredViewAsType(source, R.id.rv_chat_contract, "field 'mChatListRv'", RecyclerView.class);
    target.smart_refresh_view_chat = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_chat, "field 'smart_refresh_view_chat'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLeft = null;
    target.tvTitle = null;
    target.mChatListRv = null;
    target.smart_refresh_view_chat = null;
  }
}
