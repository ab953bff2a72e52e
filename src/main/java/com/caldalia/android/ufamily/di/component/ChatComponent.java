/*
 * Declares the activity-scoped injection contract for the chat activity and its two list
 * fragments. It also declares a builder that needs an EmptyView, bound as the chat view, and the
 * app-wide AppComponent before build().
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.MessageListFragment;
import com.caldalia.android.ufamily.report.EmptyView;

@ActivityScope
public interface ChatComponent {

    void injectMessageListFragment(MessageListFragment messageListFragment);

    void injectChatListFragment(ChatListFragment chatListFragment);

    void injectChatActivity(ChatActivity chatActivity);

    interface Builder {

        /**
         * The argument is an EmptyView instance rather than a module class; the implementation
         * binds it directly as the chat view.
         */
        Builder chatModule(EmptyView emptyView);

        Builder appComponent(AppComponent component);

        ChatComponent build();
    }
}
