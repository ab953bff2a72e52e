/*
 * Shows the message tab: chat conversations from the Hyphenate EMClient, plus a group list and a
 * housekeeper card fetched over Retrofit. initData registers the message and connection listeners,
 * seeds messageAdapter with three fixed rows, and starts the group and keeper requests.
 * loadMessageList then reloads conversations on an io thread and hands them to the adapter on the
 * main thread whenever the fragment becomes visible, DemoHelper reports new messages, or an
 * EMClientStateEvent with state 2 arrives. Connection changes travel through EventBus to
 * onStateEvent, and both EMClient listeners are removed in onDetach. The keeper's own conversation
 * is taken out of the sorted list and inserted as a single row at the top.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.api.HousekeeperApi;
import com.caldalia.android.ufamily.di.component.ChatComponentImpl;
import com.caldalia.android.ufamily.hx.DemoHelper;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.EventMessage;
import com.caldalia.android.ufamily.mvp.http.entity.event.EMClientStateEvent;
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.MessageQunAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService;
import com.caldalia.android.ufamily.mvp.base.PreferenceStore;
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper;
import com.caldalia.android.ufamily.mvp.xl.page.keeper.ui.KeeperServiceCreateActivity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to ChatComponentImpl as chatModule and to DemoHelper as its message-refresh
 * listener, which is why both interfaces are implemented here.
 */
public class MessageListFragment extends BaseMvpFragment<ChatPresenter> implements EmptyView, DemoHelper.OnMessageRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.qun_recycler)
    RecyclerView qunRecycler;
    @BindView(R.id.iv_avatr)
    ImageView ivAvatr;
    @BindView(R.id.startR_view)
    RecyclerView startRView;
    @BindView(R.id.service_recycler)
    RecyclerView serviceRecycler;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.keeper_user_name)
    TextView keeperUserName;
    @BindView(R.id.keeper_phone)
    TextView keeperPhone;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    
    /**
     * Created in initView; onConversationsLoaded skips its update while this is still null.
     */
    private MessageListAdapter messageAdapter;

    MessageQunAdapter qunAdapter;

    /**
     * Set by requestKeeper's response handling and read by updateKeeperView; null hides the keeper
     * card, and a failed request leaves the previous value in place.
     */
    KeeperResult keeper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * Set only by connectionListener for the five disconnect codes below. onSaveInstanceState
     * writes it as "isConflict", and a recreated fragment then skips the rest of onActivityCreated.
     */
    private boolean conflict;
    /**
     * Posts EMClientStateEvent values instead of touching views, so onStateEvent handles them on
     * the main thread: 1 on connect, 0 on an ordinary disconnect.
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {

            // These five codes only set conflict and post no event; any other disconnect code
            // posts state 0.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE
                    || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD
                    || error == EMError.USER_KICKED_BY_OTHER_DEVICE)
                conflict = true;
            else
                EventBus.getDefault().post(new EMClientStateEvent(0));
        }

        @Override
        public void onConnected() {
            EventBus.getDefault().post(new EMClientStateEvent(1));
        }
    };

    /**
     * Touches views, so it must run on the main thread. The user read at the top is captured by
     * the service click handler and supplies its keeperId.
     */
    private void updateKeeperView() {
        UserResult user = getMyApplication().getUserInfo();
        if (keeper != null ) {
            LogUtils.d("MessageListFF=" + keeper.toString());
            constraintLayout.setVisibility(View.VISIBLE);
            keeperUserName.setText(keeper.getName());
            keeperPhone.setText(keeper.getPhone());
            Glide.with(getContext()).load(keeper.getHeadImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatr);
            // Five fixed entries give five copies of the star layout; convert leaves each one as
            // inflated.
            startRView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_star, Arrays.asList("1", "2","2", "3", "4")) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {

                }
            });
            // One row per entry of keeper.getServices(); a click opens KeeperServiceCreateActivity
            // with the user's hkeeperId and the service's id and name.
            serviceRecycler.setAdapter(new BaseQuickAdapter<KeeperResult.KeeperService, BaseViewHolder>(R.layout.item_home_recommend_service, keeper.getServices()) {

                private void startServiceCreate(UserResult user, KeeperResult.KeeperService item, View view) {
                    Intent intent = new Intent(getContext(), KeeperServiceCreateActivity.class);
                    intent.putExtra("keeperId", user.getHkeeperId());
                    intent.putExtra("serviceId", item.getId());
                    intent.putExtra("title", item.getServiceName());
                    getContext().startActivity(intent);
                }

                @Override
                protected void convert(BaseViewHolder helper, KeeperResult.KeeperService item) {
                    helper.setText(R.id.service_name, item.getServiceName());
                    ImageView imageView = helper.getView(R.id.service_image);
                    Glide.with(getContext()).load(item.getServiceIcon()).into(imageView);
                    LinearLayout linearLayout = helper.getView(R.id.service_layout);
                    // A new LayoutParams on every bind replaces any params from the layout file
                    // with WRAP_CONTENT in both directions, and its margins are in pixels. For
                    // example, the row at position 0 gets a left margin of 10, and positions 1, 2
                    // and onward get 120.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (helper.getLayoutPosition() == 0) {
                        param.leftMargin = 10;
                        linearLayout.setLayoutParams(param);
                    }else{
                        param.leftMargin = 120;
                        linearLayout.setLayoutParams(param);
                    }
                    // Set on each bind so that a recycled row opens the service it now shows.
                    linearLayout.setOnClickListener((v) -> {
                        startServiceCreate(user, item, v);
                    });
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the keeper has a Hyphenate name, the card opens a chat with the keeper;
                    // otherwise it routes to the keeper container page.
                    if (!StringUtils.isEmpty(keeper.getHxName())) {
                        ChatActivity.startKeeperChatWithMessage(getViewContext(), keeper.getHxName(), keeper.getName(), keeper.getHeadImg());
                    }else{
                        ARouter.getInstance().build("/mine/keeper/container").navigation();
                    }
                }
            };
            linearLayout.setOnClickListener(listener);
        }else{
            constraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the io scheduler chosen in loadMessageList; it emits one list and never completes.
     */
    private void emitConversations(ObservableEmitter<List<EMConversation>> e) throws Exception {
        e.onNext(loadConversationList());
    }

    /**
     * Receives the list on the main thread and replaces the adapter's conversations.
     */
    private void onConversationsLoaded(List<EMConversation> eConversations) throws Exception {
        if (messageAdapter != null) {
            messageAdapter.setConversations(eConversations, true);
        }
    }

    /**
     * Logs the cause and shows a short failure message.
     */
    private void onLoadError(Throwable t) throws Exception {
        LogUtils.e("error-------------------->" + t.getMessage());
        showMessage("数据获取失败!");
    }

    /**
     * EventBus calls this on the main thread. States 1 and 0 come from connectionListener and only
     * log, state 2 reloads the conversations, and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(EMClientStateEvent event) {
        switch (event.getState()) {
            case 1:
                onConnectionConnected();
                break;
            case 0:
                onConnectionDisconnected();
                break;
            case 2:
                loadMessageList();
                break;
        }
    }

    /**
     * Runs on the main thread through subscribeConversation and puts the keeper conversation at
     * index 0 of the adapter.
     */
    private void addConversation(EMConversation conversation) throws Exception {
        ConversationItem item = new ConversationItem();
        item.bindConversation(conversation);
        item.setItemType(ITEM_TYPE_SINGLE);
        messageAdapter.addData(0, item);
        messageAdapter.refreshKeeper();
    }

    public Context getViewContext() {
        return getContext();
    }

    /**
     * Attaches an empty argument bundle.
     */
    public static MessageListFragment newInstance() {

        Bundle args = new Bundle();

        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only onMessageReceived does anything, and it only logs each message's ext map; refreshing
     * the list is left to DemoHelper's callback and onStateEvent.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageChanged(EMMessage arg0, Object arg1) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> msgs) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> msgs) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                LogUtils.d("emMessageListener" + message.ext().toString());
                String huanxinId = (String) message.ext().get("huanxinId");
            }
            LogUtils.d("emMessageListener1");
        }
    };

    /**
     * Row types given to ConversationItem.setItemType: initData uses all three for its seed rows,
     * and addConversation uses ITEM_TYPE_SINGLE for the keeper row.
     */
    private static final int ITEM_TYPE_SINGLE = 5;

    private static final int ITEM_TYPE_QUN = 2;

    private static final int ITEM_TYPE_QUN_LIST = 3;


    /**
     * Posts a chat_count EventMessage, then loads conversations on an io thread. The result goes
     * to onConversationsLoaded on the main thread, or to onLoadError on failure.
     */
    private void loadMessageList() {
        EventBus.getDefault().post(new EventMessage("chat_count"));
        subscribe(Observable.create(this::emitConversations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConversationsLoaded, this::onLoadError));
    }

    /**
     * Enqueues the request, so the caller returns at once. A success replaces keeper and redraws
     * the card through runOnUiThread; onFailure does nothing, so the card stays as it was.
     */
    private void requestKeeper() {
        Call<BaseObjResp<KeeperResult>> call = RetrofitHelper.instance.createService(HousekeeperApi.class).getUserHousekeeperSync();
        call.enqueue(new Callback<BaseObjResp<KeeperResult>>() {
            @Override
            public void onResponse(Call<BaseObjResp<KeeperResult>> call, final Response<BaseObjResp<KeeperResult>> response) {
                try {
                    // A missing body or missing data throws here or at toString below, and the
                    // catch then clears keeper and hides the card.
                    keeper = response.body().getData();
                    LogUtils.d("MessageListFragment" + keeper.toString());
                    // If the fragment no longer has an activity, keeper is still stored but the
                    // card is not redrawn.
                    if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateKeeperView();
                        }
                    });
                }catch (Exception e) {
                    keeper = null;
                    updateKeeperView();
                }
            }

            @Override
            public void onFailure(Call<BaseObjResp<KeeperResult>> call, Throwable t) {
            }
        });
    }

    /**
     * Only an HTTP 200 with body code 0, non-null data and an attached activity updates the group
     * list; every other outcome leaves it unchanged.
     */
    private void requestQunList() {
        Call<BaseResp<List<QunInfo>>> call = RetrofitHelper.instance.createService(QunApiService.class).getGroupList();
        call.enqueue(new Callback<BaseResp<List<QunInfo>>>() {
            @Override
            public void onResponse(Call<BaseResp<List<QunInfo>>> call, Response<BaseResp<List<QunInfo>>> response) {
                com.caldalia.android.mcas.utils.LogUtils.debugInfo("requestQunInfo" + response);
                if (response.code() == 200) {
                    BaseResp<List<QunInfo>> resp = response.body();
                    com.caldalia.android.mcas.utils.LogUtils.debugInfo("requestQunInfo" + resp);
                    if (resp.getCode() == 0) {
                        if (resp.getData() != null && getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // groups are shown in reverse order
                                    ArrayList<QunInfo> list = new ArrayList<>();
                                    // For example, data [A, B, C] becomes [C, B, A].
                                    for (int i = resp.getData().size()-1; i >= 0; i--) {
                                        list.add(resp.getData().get(i));
                                    }
                                    // Clears the laid-out child views before setList swaps in the
                                    // new list.
                                    qunRecycler.removeAllViewsInLayout();
                                    qunAdapter.setList(list);
                                    refreshLayout.finishRefresh();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp<List<QunInfo>>> call, Throwable t) {
            }
        });
    }



    /**
     * Observed on the main thread so addConversation touches the adapter there, even when
     * loadConversationList runs on an io thread. The main-thread scheduler queues the call instead
     * of running it inline.
     */
    private void subscribeConversation(EMConversation conversation) {
        subscribe(Observable.create((ObservableOnSubscribe<EMConversation>) e -> e.onNext(conversation)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addConversation));
    }

    @Override
    protected void initView() {
        qunAdapter = new MessageQunAdapter();
        qunAdapter.addChildClickViewIds(R.id.qun_item_layout);
        qunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores clicks while the adapter holds no groups.
                if (adapter.getData().isEmpty()) {
                    return;
                }
                QunInfo info = (QunInfo) adapter.getData().get(position);
                // A group without an id shows a toast with its name and opens nothing.
                if (info.getId() == null) {
                    ToastUtils.showLong("当前：" + info.getGroupName() + "还未创建");
                    return;
                }
                // Opens the group chat with the group's id, groupId and name, passing an empty
                // string as the last argument.
                ChatActivity.startGroupChatWithCache(getContext(), info.getId(), info.getGroupId(), info.getGroupName(), "");
            }
        });
        qunRecycler.setAdapter(qunAdapter);
        rvMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new MessageListAdapter();
        rvMsg.setAdapter(messageAdapter);
        messageAdapter.setOnEventListener(new MessageListAdapter.OnEventListener() {

            @Override
            public void onViewClick(View view) {
                ARouter.getInstance().build("/dynamic/aboutme/activity").navigation();
            }
        });

        // Load-more is switched off, so only the refresh callback below does any work.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike loadMessageList, this reloads on the main thread, then closes the refresh
                // indicator after 2000 ms.
                messageAdapter.setConversations(loadConversationList(), true);
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When saved state carries isConflict, only super.onActivityCreated runs.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            super.onActivityCreated(savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    protected void onConnectionConnected() {
        LogUtils.d("聊天服务器已连接");
    }

    protected void onConnectionDisconnected() {
        LogUtils.d("聊天服务器已断开");
    }

    /**
     * Removes the two EMClient listeners added in initData, so they stop calling into this
     * fragment after it detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }


    /**
     * get conversation list
     */
    private List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversationTmps = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates under the map's own lock, so code that locks the same map cannot change it
        // during the loop.
        synchronized (conversationTmps) {
            for (EMConversation conversation : conversationTmps.values()) {
                // Conversations with no loaded messages are left out.
                if (conversation.getAllMessages().size() != 0) {
                    // Example: with conversations k, a and b and keeper name k, k goes to
                    // subscribeConversation, and the returned list holds only a and b, newest
                    // first.
                    String keeperHxId = getMyApplication().getUserInfo().getKeeperHxName();
                    if (!StringUtils.isEmpty(keeperHxId)) {
                        if (keeperHxId != null && conversation.conversationId().equals(keeperHxId)) {
                            subscribeConversation(conversation);
                            continue;
                        }
                    }
                    // Pairs each conversation with its last message time, which is the sort key.
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the trace is printed and the list is returned in its unsorted order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: last-message times 100, 300 and 200 end up as 300, 200, 100. Equal
        // times compare as 0, and Collections.sort keeps their existing order.
        Collections.sort(conversationList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }


    /**
     * Listeners are registered first, then three fixed rows are seeded: a single row with no
     * conversation, a group row, and a list row holding the current conversations. The two network
     * requests run last. The keeper conversation found by loadConversationList is queued onto the
     * main thread, so it is inserted only after setList has replaced the rows.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        DemoHelper.getInstance().setOnMessageRefreshListener(this);
        //register connection listeners
        EMClient.getInstance().addConnectionListener(connectionListener);

        List<ConversationItem> items = new ArrayList<>();

        ConversationItem item1 = new ConversationItem();
        item1.bindConversation(null);
        item1.setItemType(ITEM_TYPE_SINGLE);
        ConversationItem item2 = new ConversationItem();
        item2.setItemType(ITEM_TYPE_QUN);
        ConversationItem item3 = new ConversationItem();
        item3.setConversations(loadConversationList());
        item3.setItemType(ITEM_TYPE_QUN_LIST);
        items.add(item1);
        items.add(item2);
        items.add(item3);
        messageAdapter.setList(items);
        requestQunList();
        requestKeeper();
    }



    /**
     * Builds ChatComponentImpl with this fragment as chatModule and lets it inject the fragment's
     * fields, after the base class has done its own setup.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        ChatComponentImpl.builder()
                .appComponent(appComponent)
                .chatModule(this)
                .build()
                .injectMessageListFragment(this);
    }

    /**
     * Reloads conversations each time the fragment becomes visible.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceStore store = PreferenceStore.INSTANCE;
        // refurbishQun is cleared before the delayed reload, so each time it is set it triggers at
        // most one group and keeper request. The Handler posts to this thread's looper one second
        // later.
        if (store.getBoolean("refurbishQun")) {
            store.putBoolean("refurbishQun", false);
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    requestQunList();
                    requestKeeper();
                }
            };
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Save the conflict situation
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the key only when conflict is set; a missing key reads as false in
        // onActivityCreated.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * DemoHelper calls this after initData registers the fragment; it reloads the conversations.
     */
    @Override
    public void onMessageRefreshListener() {
        LogUtils.d("---------------onMessageRefresh----------------");
        loadMessageList();
    }
}
