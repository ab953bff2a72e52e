/*
 * Drives a multi-type list of header rows (types 5 and 2) and a type-3 row that holds its own
 * nested RecyclerView of conversations. Binding a type-3 row creates a fresh ChatListAdapter in
 * chatAdapter, which setConversations and the child-click handler then use; until such a row is
 * bound, setConversations does nothing. Type-2 rows forward their clicks to the OnEventListener.
 * In the nested list the delete button removes and deletes a conversation, and the menu area opens
 * a chat and marks it read; both post a "chat_count" EventMessage.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.helper.UserHelper;
import com.caldalia.android.ufamily.mvp.http.entity.base.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<ConversationItem, BaseViewHolder> {

    private OnEventListener eventListener;
    /**
     * Replaced on every bind of a type-3 row; only the most recent nested adapter is kept.
     */
    private ChatListAdapter chatAdapter;

    public MessageListAdapter() {
        super(new ArrayList<>());
        UserHelper.init();
        // Types 5 and 2 share the header layout; UserHelper.init runs on each adapter
        // construction.
        addItemType( 5, R.layout.chat_item_message_header );
        addItemType( 2, R.layout.chat_item_message_header );
        addItemType( 3, R.layout.chat_item_conversation_list );

    }

    private void onItemViewClick(BaseViewHolder helper, View view) {
        // Clicks are dropped while no listener is set.
        if (eventListener != null) {
            eventListener.onViewClick(helper.itemView);
        }
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        chatAdapter.closeOpenedItem();
        if (view.getId( ) == R.id.mDeleteBtn) {
            // The conversation is marked read, removed from the list, announced with chat_count,
            // and only then deleted from the SDK.
            EMConversation emConversation = (EMConversation) adapter.getItem( position );
            emConversation.markAllMessagesAsRead( );
            LogUtils.d( "mChatAdapter-delect" + position );
            adapter.removeAt( position );
            EventBus.getDefault().post(new EventMessage("chat_count"));
            EMClient.getInstance( ).chatManager( ).deleteConversation( emConversation.conversationId( ), false );

        } else if (view.getId( ) == R.id.containerMenu) {

            EMConversation emConversation = chatAdapter.getItem( position );
            String username = emConversation.conversationId( );
            if (!EMClient.getInstance( ).isConnected( )) {
                ToastUtils.showShort( "未连接到聊天服务器" );
            } else if (username.equals( EMClient.getInstance( ).getCurrentUser( ) )) {
                ToastUtils.showShort( R.string.Cant_chat_with_yourself );
            } else {
                // start chat acitivity

                if (emConversation.getType( ) == EMConversation.EMConversationType.GroupChat) {
                    ChatActivity.startGroupChat( getContext( ), username );
                } else {
                    ChatActivity.startSingleChat( getContext( ), username );
                }
                // Marked read after the chat starts; then chat_count is posted and only this row
                // is rebound so that it redraws.
                emConversation.markAllMessagesAsRead( );
                EventBus.getDefault().post(new EventMessage("chat_count"));
                chatAdapter.notifyItemChanged( position );


            }
        }
    }

    public void refreshKeeper() {
        // The payload overload does no work when payloads are present, so row 0 keeps its current
        // views after this call.
        notifyItemChanged( 0, "keeper" );
    }




    public void setOnEventListener(OnEventListener listener) {
        eventListener = listener;
    }

    public void setConversations(List<EMConversation> conversations, boolean isRefresh) {

        // With isRefresh true the nested list is replaced, with false the conversations are
        // appended; neither happens before a type-3 row has been bound.
        if (null != chatAdapter) {
            if (isRefresh) {
                chatAdapter.setList( conversations );
            } else {
                chatAdapter.addData( conversations );
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationItem item, List<?> payloads) {
        // Only full binds run; a partial update with payloads leaves the row unchanged.
        if (payloads.isEmpty( )) {
            convert( helper, item );
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationItem item) {

        // Type 5 has no case of its own and falls to default, so its rows get no click listener.
        switch (item.getItemType( )) {
            case 2:
                helper.itemView.setOnClickListener( view -> onItemViewClick( helper, view) );
                break;
            case 3:
                RecyclerView recyclerView = helper.getView( R.id.rv_list );
                // Each bind makes a new layout manager and ChatListAdapter from
                // item.getConversations(), dropping the previous adapter's data and listeners.
                recyclerView.setLayoutManager( new LinearLayoutManager( getContext( ) ) );
                chatAdapter = new ChatListAdapter( getContext( ), R.layout.chat_item_conversation, item.getConversations( ) );
                // Only these two child views report clicks to onChildItemClick.
                chatAdapter.addChildClickViewIds( R.id.containerMenu, R.id.mDeleteBtn );
                recyclerView.setAdapter( chatAdapter );
                chatAdapter.setOnItemChildClickListener( ( adapter, view, position ) -> onChildItemClick(adapter, view, position));
                break;

            default:
                break;
        }
    }

    public interface OnEventListener {

        void onViewClick(View view);

    }
}
