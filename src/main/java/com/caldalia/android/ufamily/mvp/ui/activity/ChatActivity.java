package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EasyUtils;
import com.caldalia.android.mcas.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.core.contract.ChatView;
import com.caldalia.android.ufamily.hx.HxEaseChatFragment;
import com.caldalia.android.ufamily.injection.component.ChatComponent;
import com.caldalia.android.ufamily.injection.component.DaggerChatComponent;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityGroupResult;
import com.caldalia.android.ufamily.mvp.presenter.ChatPresenter;

import java.util.List;

/**
 * @Description PS: 聊天界面
 */
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatView {

    private HxEaseChatFragment chatFragment;
    String userId;
    /**
     * Points at the live chat screen between initData and onDestroy, and is null otherwise.
     */
    public static ChatActivity instance;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 2131427359;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChatComponent.Builder builder = DaggerChatComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EMClient.getInstance().isConnected()) {
            showMessage("聊天服务器连接失败");
        }
        instance = this;
        // The intent must carry extras with a userId. It is kept so onNewIntent can compare it
        // with later intents.
        userId = getIntent().getExtras().getString("userId");
        getIntent().getExtras().getString("userTitle");

        chatFragment = new HxEaseChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // After the normal back handling, MainActivity is started when this is the only activity
        // left, so the user lands in the app instead of leaving it.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // make sure only one chat activity is open
        String username = intent.getStringExtra("userId");
        // The same user is handled normally. A different user closes this screen and starts a new
        // one, so only one conversation is open at a time.
        if (userId.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void showGroups(List<CommunityGroupResult> result) {

    }

    @Override
    public void post(Runnable runnable) {

    }

}
