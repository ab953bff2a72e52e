/*
 * Hosts one chat, one-to-one or group, by placing an HxEaseChatFragment in the container and
 * handing it all of the launching intent's extras. The static start methods build the intent
 * through chatIntent, and some first cache names and images in UserCacheManager before starting
 * this activity. initData records the peer id and publishes the running activity in a static field
 * that onDestroy clears. onNewIntent compares a new intent's peer id with the recorded one to
 * decide whether to keep this screen or replace it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.util.EasyUtils;
import com.caldalia.android.mcas.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.ChatComponentImpl;
import com.caldalia.android.ufamily.hx.HxEaseChatFragment;
import com.caldalia.android.ufamily.hx.UserCacheManager;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.report.EmptyView;

/**
 * @Description PS: 聊天界面
 */
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements EmptyView {

    /**
     * Created and added in initData; it is the only content of the container.
     */
    private HxEaseChatFragment chatFragment;
    /**
     * The peer's chat name or the group id from the launching intent; onNewIntent compares against
     * it.
     */
    String userId;
    /**
     * Points to the live chat screen from initData until onDestroy; null while none is running.
     */
    public static ChatActivity instance;

    /**
     * The extras read here and by HxEaseChatFragment: "userId" (the peer's chat name or the
     * group's chat id), "userTitle", EaseConstant.EXTRA_CHAT_TYPE, "isButler", and for the keeper
     * chat "keeperNickName" and "keeperImage".
     */
    private static Intent chatIntent(Context context, String userId, String userTitle, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userTitle", userTitle);
        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, chatType);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Chat with the user's housekeeper. */
    public static void startKeeperChat(Context context, String keeperHxName) {
        Intent intent = chatIntent(context, keeperHxName, "我的管家", EaseConstant.CHATTYPE_SINGLE);
        intent.putExtra("isButler", true);
        context.startActivity(intent);
    }

    /** Chat with the user's housekeeper, whose name and avatar go along. */
    public static void startKeeperChatWithMessage(Context context, String keeperHxName, String keeperNickName, String keeperImage) {
        Intent intent = chatIntent(context, keeperHxName, "我的管家", EaseConstant.CHATTYPE_SINGLE);
        intent.putExtra("isButler", true);
        intent.putExtra("keeperNickName", keeperNickName);
        intent.putExtra("keeperImage", keeperImage);
        context.startActivity(intent);
    }

    /**
     * No title is passed, so the userTitle extra is null.
     */
    public static void startSingleChat(Context context, String username) {
        context.startActivity(chatIntent(context, username, null, EaseConstant.CHATTYPE_SINGLE));
    }

    /** Chat with a user; the user's name and avatar are cached under their chat name first. */
    public static void startSingleChatWithUser(Context context, UserResult user) {
        UserCacheManager.save(user.getId(), user.getHxName(), user.getNickName(), user.getHeadImg());
        context.startActivity(chatIntent(context, user.getHxName(), user.getNickName(), EaseConstant.CHATTYPE_SINGLE));
    }

    /**
     * Like startSingleChat, but the chat type is group and the id is the group's chat id.
     */
    public static void startGroupChat(Context context, String groupId) {
        context.startActivity(chatIntent(context, groupId, null, EaseConstant.CHATTYPE_GROUP));
    }

    /** Group chat; the group's id, name and image are cached under its chat id first. */
    public static void startGroupChatWithCache(Context context, Integer id, String groupId, String groupName, String headImg) {
        UserCacheManager.save(id, groupId, groupName, headImg);
        context.startActivity(chatIntent(context, groupId, groupName, EaseConstant.CHATTYPE_GROUP));
    }

    /** A topic's group chat, as startGroupChatWithCache. */
    public static void start(Context context, Integer id, String groupId, String title, String headImg) {
        // Only forwards to startGroupChatWithCache, with title used as the group name.
        startGroupChatWithCache(context, id, groupId, title, headImg);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the chat component from the app component and this activity, then injects the
        // ChatPresenter.
        ChatComponentImpl.builder()
                .appComponent(appComponent)
                .chatModule(this)
                .build()
                .injectChatActivity(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A disconnected client only triggers a message; the screen still opens.
        if (!EMClient.getInstance().isConnected()) {
            showMessage("聊天服务器连接失败");
        }
        // Published before the fragment is added, so other code can reach this screen while it is
        // being built.
        instance = this;
        // getExtras() must be non-null, which holds for intents made by chatIntent because it
        // always puts extras.
        userId = getIntent().getExtras().getString("userId");
        getIntent().getExtras().getString("userTitle");

        chatFragment = new HxEaseChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment gets the same extras, so the chat type, user id and keeper fields set in
        // the start methods reach it unchanged.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // After the normal back handling, if EasyUtils reports this as the only activity in the
        // task, MainActivity is started, so the user does not leave the app directly from the
        // chat.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive this screen.
        instance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // make sure only one chat activity is open
        String username = intent.getStringExtra("userId");
        // If the new peer id equals the current one, the intent is handled normally. A different
        // id, for example another group, finishes this screen and starts a fresh one with the new
        // intent.
        if (userId.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

}
