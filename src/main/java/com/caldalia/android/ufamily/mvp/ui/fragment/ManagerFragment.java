/*
 * Shows a panel from which the user starts a chat with the keeper account named in the current
 * user info. Tapping the talk view checks that name: if it is empty a notice is shown. Otherwise
 * the name is lowercased, cached with a display label, and passed to ChatActivity with chatType 1
 * and isButler set. Dependencies, including the ChatPresenter, come from setupFragmentComponent.
 */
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
import com.caldalia.android.ufamily.dagger.component.ManagerChatComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.hx.UserCacheManager;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityGroupResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatPresenter;

import java.util.List;
import java.util.Locale;

public class ManagerFragment extends BaseMvpFragment<ChatPresenter> implements EmptyView {

    @BindView(R.id.ll_manager_tips)
    LinearLayout llManagerTips;
    @BindView(R.id.tv_totalk)
    TextView tvToTalk;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView() {

        tvToTalk.setOnClickListener(v -> {
            // An empty or null keeper name stops here with the notice that the community has no
            // butler yet, so no chat is opened.
            if (TextUtils.isEmpty(getMyApplication().getUserInfo().getKeeperHxName())) {
                showMessage("该小区暂时没有管家哦~");
                return;
            }

            Intent toChatIntent = new Intent(getActivity(), ChatActivity.class);
            toChatIntent.putExtra("chatType", 1);
            // Lowercasing with Locale.ROOT keeps the id the same in every device language; "HX_ID"
            // becomes "hx_id" even under a Turkish locale, where default rules would yield a
            // dotless ı.
            toChatIntent.putExtra("userId", getMyApplication().getUserInfo().getKeeperHxName().toLowerCase(Locale.ROOT));
            toChatIntent.putExtra("userTitle", "经理人");
            toChatIntent.putExtra("isButler", true);

            // The cache key matches the userId extra exactly, since both are lowercased with
            // Locale.ROOT; the label saved is "管家" (butler), while the title extra above is "经理人"
            // (manager).
            UserCacheManager.save(null, getMyApplication().getUserInfo().getKeeperHxName().toLowerCase(Locale.ROOT), "管家", "");

            startActivity(toChatIntent);
        });
    }


    public void showCommunityGroups(List<CommunityGroupResult> result) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component is built around this fragment instance before injecting into it.
        ManagerChatComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build().inject(this);
    }

    @Override
    public void post(Runnable task) {

    }
}
