/*
 * Notice screen that hosts one of two fragments, chosen by a routing extra. ARouter fills
 * fragmentKey inside getLayoutId, and initView reads it to load either CommunityNoticeFragment or
 * MyActiveFragment into fl_container. Dependencies come from a CommunityNoticeComponent that gets
 * the app component and this activity as the view. Fragment transitions use a horizontal animator.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.core.contract.CommunityNoticeView;
import com.caldalia.android.ufamily.injection.component.CommunityNoticeComponent;
import com.caldalia.android.ufamily.injection.component.DaggerCommunityNoticeComponent;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeNoticeEntity;
import com.caldalia.android.ufamily.mvp.presenter.CommunityNoticePresenter;
import com.caldalia.android.ufamily.mvp.ui.fragment.CommunityNoticeFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.MyActiveFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * @Description PS: 公告
 */
@Route(path = "/activity/community/notice")
public class CommunityNoticeActivity extends BaseSwipeBackActivity<CommunityNoticePresenter> implements CommunityNoticeView {

    /**
     * Filled from the extra named EXTRA_KEY_FRAGMENT only by the ARouter inject call in
     * getLayoutId; it stays null until that call runs.
     */
    @Autowired(name = "EXTRA_KEY_FRAGMENT")
    String fragmentKey;

    @Override
    public void showNotices(ListResp<HomeNoticeEntity> tags) {

    }

    /**
     * Closing the screen is how this view carries out killMyself.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both appComponent and the view must be set before build(); inject then supplies the
        // CommunityNoticePresenter.
        CommunityNoticeComponent.Builder builder = DaggerCommunityNoticeComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Only the exact value EXTRA_KEY_LIST shows the notice list. Any other non-null key, for
        // example a different extra value, shows MyActiveFragment.
        if (fragmentKey.equals("EXTRA_KEY_LIST")) {
            loadRootFragment(R.id.fl_container, CommunityNoticeFragment.newInstance());
        } else {
            loadRootFragment(R.id.fl_container, MyActiveFragment.newInstance());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        // The extras are injected here, ahead of returning the layout, so fragmentKey is set
        // before initView reads it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_community_notice;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Every fragment switch in this activity slides horizontally.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void post(Runnable runnable) {

    }
}
