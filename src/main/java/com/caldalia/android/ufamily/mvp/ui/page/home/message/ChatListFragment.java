/*
 * Lists the chat SDK's non-empty conversations newest first, and keeps a header list of community
 * groups in step with their group conversations. A reload posts a state-2 event; onStateEvent then
 * calls loadConversationList, which snapshots and sorts the conversations, rebuilds the group-only
 * list and lets refreshConversationInfo copy unread counts and last messages onto the groups.
 * Account-level disconnects set isConflict instead of posting an event, and that flag is saved
 * with the instance state. initData must run before any reload, because it creates both adapters
 * and registers the connection listener that onDestroy removes.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration.RecycleViewDivide;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.caldalia.android.ufamily.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.ChatComponentImpl;
import com.caldalia.android.ufamily.hx.DemoHelper;
import com.caldalia.android.ufamily.hx.UserCacheInfo;
import com.caldalia.android.ufamily.hx.UserCacheManager;
import com.caldalia.android.ufamily.mvp.http.entity.event.EMClientStateEvent;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.CommunityGroupResult;
import com.caldalia.android.ufamily.report.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the user's chats. All conversations go into chatListAdapter, and the group ones also
 * update their entries in groupList and groupAdapter. Connection changes and reloads all pass
 * through EventBus and end up in onStateEvent.
 */
public class ChatListFragment extends BaseMvpFragment<ChatPresenter> implements EmptyView, DemoHelper.OnMessageRefreshListener {

    @BindView(R.id.containerLeft)
    ViewGroup containerLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mChatListRv)
    RecyclerView mChatListRv;
    /**
     * Pull-to-refresh container; its refresh listener posts the reload event and then ends the
     * refresh animation.
     */
    @BindView( R.id.smart_refresh_view_chat )
    SmartRefreshLayout smart_refresh_view_chat;

    /**
     * Header layout inflated in initData; headerRecyclerView inside it shows groupList through
     * groupAdapter.
     */
    private View conversationHeader;
    private RecyclerView headerRecyclerView;
    /**
     * Community groups for the header; groupAdapter is built on this list in initData, and
     * refreshConversationInfo edits its entries in place.
     */
    private List<CommunityGroupResult> groupList = new ArrayList<>();

    /**
     * Stays null until the first loadConversationList assigns it.
     */
    private List<EMConversation> conversations;
    /**
     * Set only by connectionListener for account-level disconnects, and never set back to false by
     * this class.
     */
    private boolean isConflict;
    /**
     * Both adapters are created in initData; onStateEvent and refreshConversationInfo use them
     * without null checks.
     */
    private GroupListAdapter groupAdapter;
    private ChatListAdapter chatListAdapter;

    /**
     * 聊天服务器连接状态监听
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {

        // SDK callback; it posts an event rather than touching state, so the handling runs in
        // onStateEvent on the main thread.
        @Override
        public void onConnected() {
            EventBus.getDefault().post(new EMClientStateEvent(1));
        }

        @Override
        public void onDisconnected(int error) {
            // Removal, login on another device, service restriction, and being kicked by a
            // password change or another device only set isConflict and post nothing, so no
            // disconnect is logged for them; any other error code posts state 0.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD || error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
            } else {
                EventBus.getDefault().post(new EMClientStateEvent(0));
            }
        }
    };

    /**
     * Checks run in order: with no connection a message is shown, for the current user's own id a
     * toast is shown, otherwise ChatActivity starts. Example: a ChatRoom group gets chatType 3,
     * any other group gets 2, and a one-to-one conversation gets no chatType extra at all.
     */
    private void openConversation(BaseQuickAdapter adapter, View view, int position) {
        EMConversation emConversation = chatListAdapter.getItem(position);
        String username = emConversation.conversationId();
        // Looked up before the connection check; when the cache has no entry this is null and no
        // userTitle extra is sent.
        UserCacheInfo cacheInfo = UserCacheManager.get(username);

        if (!EMClient.getInstance().isConnected()) {
            showMessage("未连接到聊天服务器");
        } else if (username.equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
        } else {
            // start chat activity
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            if (emConversation.isGroup()) {
                if (emConversation.getType() == EMConversation.EMConversationType.ChatRoom) {

                    intent.putExtra("chatType", 3);
                } else {
                    intent.putExtra("chatType", 2);
                }

            }
            intent.putExtra("userId", username);
            if (cacheInfo != null) {
                intent.putExtra("userTitle", cacheInfo.getNickName());
            }

            startActivity(intent);
        }
    }

    /**
     * Copies state from each group conversation onto the CommunityGroupResult with the same group
     * id. The last message is always copied. The unread count is written when it is above 0 and
     * reset to 0 when the conversation has none. Requires this.conversations to be
     * set first.
     */
    private void refreshConversationInfo() {
        // For each conversation every group with an equal id is updated, so duplicate group ids in
        // groupList all receive the same values; the cost grows with conversations times groups.
        for (EMConversation chat : conversations) {
            if (chat.getUnreadMsgCount() > 0) {
                for (CommunityGroupResult group : groupList) {
                    if (group.getGroupId().equals(chat.conversationId())) {
                        group.setUnReadNum(chat.getUnreadMsgCount());
                        group.setLastMessage(chat.getLastMessage());
                    }
                }
            } else {
                for (CommunityGroupResult go : groupList) {
                    if (go.getGroupId().equals(chat.conversationId())) {
                        go.setUnReadNum(0);
                        go.setLastMessage(chat.getLastMessage());
                    }
                }
            }
        }
        // Rebinds the whole header list even when no group matched; needs groupAdapter from
        // initData.
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * 获取所有会话
     */
    private List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each pair holds the last message's time next to its conversation, so the sort works on a
        // snapshot taken under the map's lock.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        /**
         * 排序
         */
        synchronized (conversations) {
            // Conversations whose loaded message list is empty are left out of the result
            // entirely, so every pair has a last message to take its time from.
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A failure while sorting is only printed; loading carries on, and the list then comes
        // back with no guaranteed order.
        try {
            // 根据最后一条消息的时间排序
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        // Every conversation is returned to the caller. this.conversations is rebuilt on every
        // load with the group conversations only.
        this.conversations = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
            if (sortItem.second.isGroup()) {
                this.conversations.add(sortItem.second);
            }

        }
        // Must come after this.conversations is rebuilt, because it reads that list.
        refreshConversationInfo();
        // Holds every non-empty conversation, groups included, newest first.
        return list;
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // Does not reload directly; the state-2 event makes onStateEvent replace the adapter data.
        EventBus.getDefault().post(new EMClientStateEvent(2));
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param usernames
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> usernames) {
        // Sorts in descending order of time: with times 100 and 200, con2 > con1 returns 1, so the
        // 200 conversation comes first. Equal Long values compare as 0, and since Collections.sort
        // is stable, equal times keep their snapshot order.
        Collections.sort(usernames, (con1, con2) -> {

            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }



    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
        // finishRefresh follows the post directly; the reload itself happens in onStateEvent.
        smart_refresh_view_chat.finishRefresh();
    }

    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty or null group id shows a message and opens nothing; otherwise ChatActivity gets
        // chatType 2 together with the group's type, id and name.
        if (StringUtils.isEmpty(groupList.get(position).getGroupId())) {
            showMessage("您暂未加入该群聊");
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("groupType", groupList.get(position).getType());
        intent.putExtra("userId", groupList.get(position).getGroupId());
        intent.putExtra("userTitle", groupList.get(position).getGroupName());

        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_chat_list;
    }

    @Override
    protected void initView() {
        // Hides containerLeft and sets the title text.
        containerLeft.setVisibility(View.GONE);
        tvTitle.setText("消息");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super.onActivityCreated is always called; nothing more runs when the saved state carries isConflict.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
    }

    /**
     * Both connection hooks are reached only through onStateEvent for states 1 and 0, and they
     * only log.
     */
    protected void onConnectionConnected() {
        LogUtils.d("聊天服务器已连接");
    }

    protected void onConnectionDisconnected() {
        LogUtils.d("聊天服务器已断开");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initData; as an inner object it holds a reference to this
        // fragment.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    public void onMessageRefreshListener() {
        // DemoHelper calls this after setOnMessageRefreshListener in initData; autoRefresh drives
        // the refresh layout, whose listener posts the reload event.
        smart_refresh_view_chat.autoRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is written only when true, so a restore without it reads the false default in
        // onActivityCreated.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * State 1 is connected and 0 is disconnected, and both are only logged. State 2 reloads the
     * conversation list from the SDK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(EMClientStateEvent mEvent) {
        // Any state other than 0, 1 or 2 matches no case and is ignored.
        switch (mEvent.getState()) {
            case 1:
                onConnectionConnected();
                break;
            case 0:
                onConnectionDisconnected();
                break;
            case 2:
                // setList replaces all rows with the fresh list; chatListAdapter must already
                // exist from initData.
                chatListAdapter.setList(loadConversationList());
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers this fragment for DemoHelper's refresh callback before the lists are built.
        DemoHelper.getInstance().setOnMessageRefreshListener(this);

        // Starts with null data; the first state-2 event fills it through setList.
        chatListAdapter = new ChatListAdapter(getContext(), R.layout.chat_item_conversation, null);
        groupAdapter = new GroupListAdapter(R.layout.message_item_group, groupList);


        // 消息
        mChatListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatListRv.addItemDecoration(new RecycleViewDivide( 1, null, 2, ContextCompat.getColor( getContext( ), R.color.divide_line ) ));
        mChatListRv.setAdapter(chatListAdapter);
        View emptyView = LayoutInflater.from(context).inflate( R.layout.message_empty_view, null );

        ImageView work = emptyView.findViewById( R.id.work );
        work.setImageResource( R.mipmap.icon_empty_view_message );

        // Paired with the removal in onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
        chatListAdapter.setAnimationEnable(true);





        //======================会话
        conversationHeader = LayoutInflater.from( getContext( ) ).inflate( R.layout.message_group_header, null );
        headerRecyclerView = conversationHeader.findViewById( R.id.load_more_loading_rv );

        headerRecyclerView.addItemDecoration( new RecycleViewDivide( 1, null, 2, ContextCompat.getColor( getSafeContext( ), R.color.divide_line ) ) );
        headerRecyclerView.setLayoutManager( new LinearLayoutManager( getContext( ) ) );
        headerRecyclerView.setAdapter( groupAdapter );
        // Starts the first load through the refresh layout, after both adapters exist.
        smart_refresh_view_chat.autoRefresh();

        smart_refresh_view_chat.setOnRefreshListener( (refreshLayout) -> onRefresh( refreshLayout ));

        // Group taps resolve against groupList and conversation taps against chatListAdapter, each
        // by the tapped position.
        groupAdapter.setOnItemClickListener( ( adapter, view, position ) -> onGroupItemClick( adapter, view, position ) );
        chatListAdapter.setOnItemClickListener( ( adapter, view, position ) -> {
            openConversation( adapter, view, position );
        } );


    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the chat Dagger component from the app component, with this fragment as the
        // module argument, then injects the fragment's dependencies.
        ChatComponentImpl
                .builder()
                .appComponent(appComponent)
                .chatModule(this)
                .build()
                .injectChatListFragment(this);
    }

    public Context getSafeContext() {
        // Returns getContext unchanged, so it is null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void post(@NonNull Runnable action) {

    }

    /**
     * An inner class so that convert can reach the fragment's context and activity.
     */
    class GroupListAdapter extends BaseQuickAdapter<CommunityGroupResult, BaseViewHolder> {


        public GroupListAdapter(int layoutResId, @Nullable List<CommunityGroupResult> data) {
            super( layoutResId, data );

        }

        @Override
        protected void convert( BaseViewHolder helper, CommunityGroupResult item ) {
            TextView tv_name = helper.getView( R.id.tv_name );
            EaseImageView avatar = helper.getView( R.id.avatar );
            // Every row gets the same fixed group avatar, loaded through Glide.
            Glide.with( getSafeContext( ) )
                    .load( ContextCompat.getDrawable( getSafeContext( ), R.mipmap.linli_group_avatate ) )
                    .into( avatar );
            TextView unreadMsgNumber = helper.getView( R.id.unread_msg_number );
            // A count of zero or less hides the badge; a count of 3 shows the text "3".
            if (item.getUnReadNum( ) > 0) {
                unreadMsgNumber.setVisibility( View.VISIBLE );
                unreadMsgNumber.setText( item.getUnReadNum( ) + "" );
            } else {
                unreadMsgNumber.setVisibility( View.GONE );
            }
            TextView message = helper.getView( R.id.message );
            TextView time = helper.getView( R.id.time );
            ImageView iv_status = helper.getView( R.id.iv_status );

            if (item.getLastMessage( ) != null) {
                // The last message is turned into a digest, and smiley codes are replaced with
                // spans; rows without a last message leave the message view as it is.
                message.setText( EaseSmileUtils.getSmiledText( ChatListFragment.this.getActivity( ), EaseCommonUtils.getMessageDigest( item.getLastMessage( ), ChatListFragment.this.getActivity( ) ) ), TextView.BufferType.SPANNABLE );
            }
            tv_name.setText( item.getGroupName( ) );
        }
    }

}
