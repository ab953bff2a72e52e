package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.ChatComponent2;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.view.ChatView;
import com.caldalia.android.ufamily.hx.UserCacheManager;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityGroupResult;
import com.caldalia.android.ufamily.mvp.presenter.ChatPresenter;
import com.caldalia.android.ufamily.mvp.ui.activity.ChatActivity;
import com.caldalia.android.ufamily.utils.UserStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen whose button opens a one-to-one chat with the community butler.
 */
public class ManagerFragment extends BaseMvpFragment<ChatPresenter> implements ChatView {

    @BindView(R.id.ll_manager_tips)
    LinearLayout llManagerTips;
    @BindView(R.id.tv_totalk)
    TextView tvToTalk;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        tvToTalk.setOnClickListener(v -> {
            // A null or empty butler id stops here with a message and opens no chat.
            if (TextUtils.isEmpty(UserStore.getButlerId())) {
                showMessage("该小区暂时没有管家哦~");
                return;
            }

            Intent toChatIntent = new Intent(getActivity(), ChatActivity.class);
            toChatIntent.putExtra("chatType", 1);
            // The id is lower-cased both here and in the cached entry, so the chat screen and the
            // user cache use the same key.
            toChatIntent.putExtra("userId", UserStore.getButlerId().toLowerCase());
            toChatIntent.putExtra("userTitle", "经理人");
            toChatIntent.putExtra("isButler", true);

            // The butler's nickname and an empty picture are saved before startActivity, so the
            // entry exists when the chat screen opens.
            Map<String, Object> m = new HashMap<>();
            m.put("ChatUserId", UserStore.getButlerId().toLowerCase());
            m.put("ChatUserNick", "管家");
            m.put("ChatUserPic", "");
            UserCacheManager.save(m);

            startActivity(toChatIntent);
        });
    }


    @Override
    public void showCommunityGroups(List<CommunityGroupResult> result) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ChatComponent2.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build().inject(this);
    }

    @Override
    public void post(Runnable task) {

    }
}
