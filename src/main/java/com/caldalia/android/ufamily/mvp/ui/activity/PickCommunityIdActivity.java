/*
 * Hosts the community picker behind the "/activity/my/community" route. ARouter injection fills
 * "way" from the Intent. initData then reads the stored community id and loads one of two
 * fragments into fl_container. The Dagger component built in setupActivityComponent injects the
 * presenter with this activity as its MvpView. Fragment changes use horizontal slide animations.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.contract.view.MvpView;
import com.caldalia.android.ufamily.dagger.component.FragmentComponentFactory;
import com.caldalia.android.ufamily.dagger.component.PickCommunityIdComponent;
import com.caldalia.android.ufamily.mvp.presenter.PickCommunityIdPresenter;
import com.caldalia.android.ufamily.mvp.ui.fragment.PickCommunityIdFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.PickOwnerCommunityFragment;
import com.caldalia.android.ufamily.utils.UserStore;
import com.qmuiteam.qmui.widget.QMUITopBar;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

@Route(path = "/activity/my/community")
public class PickCommunityIdActivity extends BaseMvpActivity<PickCommunityIdPresenter> implements MvpView {

    @BindView(R.id.qtb)
    QMUITopBar mQMUITopBar;

    @BindView(R.id.fl_container)
    FrameLayout mFrameLayout;
    /**
     * Comes from the "way" Intent extra. A value of 1 forces the generic picker even when a
     * community is already stored.
     */
    @Autowired
    int way;

    private int communityId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("选择小区");
        mQMUITopBar.a().setOnClickListener(v -> onBackPressedSupport());

        communityId = UserStore.getCommunityId();
        LogUtils.d("------------------>" + communityId + ":" + way);
        // Example: stored id 12 and way 0 loads PickOwnerCommunityFragment with 12. Stored id 12
        // and way 1, or stored id 0 with any way, loads PickCommunityIdFragment.
        if (communityId != 0 && way != 1) {
            loadRootFragment(R.id.fl_container, PickOwnerCommunityFragment.newInstance(communityId));
        } else {
            loadRootFragment(R.id.fl_container, PickCommunityIdFragment.newInstance());
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PickCommunityIdComponent.FragmentComponentBuilder builder = FragmentComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // ARouter injection runs here, which is what sets "way". initData reads way, so it sees
        // the extra only if this method has run before it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_pick_community_id;
    }
}
