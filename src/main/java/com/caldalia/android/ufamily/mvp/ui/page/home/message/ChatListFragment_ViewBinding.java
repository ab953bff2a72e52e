package com.caldalia.android.ufamily.mvp.ui.page.home.message;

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

    target.containerLeft = Utils.findRequiredViewAsType(source, 2131296629, "field 'containerLeft'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298127, "field 'tvTitle'", TextView.class);
    target.mChatListRv = Utils.findRequiredViewAsType(source, 2131297521, "field 'mChatListRv'", RecyclerView.class);
    target.smart_refresh_view_chat = Utils.findRequiredViewAsType(source, 2131297639, "field 'smart_refresh_view_chat'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    // unbind works once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLeft = null;
    target.tvTitle = null;
    target.mChatListRv = null;
    target.smart_refresh_view_chat = null;
  }
}
