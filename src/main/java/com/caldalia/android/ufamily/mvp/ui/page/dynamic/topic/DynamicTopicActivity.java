/*
 * Shows one topic's detail page: a collapsing header with title, join count, avatars and cover
 * image, above two tabbed lists of the topic's posts. The topic id arrives through ARouter
 * injection in getLayoutId. initData asks TopicPresenter for the detail, which comes back through
 * showTopicDetail and fills both the header and the topic field. Pull-to-refresh reloads the
 * header and the visible tab. The chat buttons call joinTopicChat, whose answer reaches showError
 * and opens ChatActivity with the stored topic.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.discussion.DiscussionAvatarView;
import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */
@Route(path = "/topic/index/activity")
public class DynamicTopicActivity extends BaseMvpActivity<TopicPresenter> implements TopicView {
    /**
     * Filled from the "topicId" extra and stays 0 when the extra is absent.
     */
    @Autowired
    int topicId;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.tv_title_expand)
    TextView tvTitleExpand;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hot_expand)
    TextView tvHotExpand;
    @BindView(R.id.tv_topic_person_num)
    TextView tvJoinNum;
    @BindView(R.id.pv_heads)
    DiscussionAvatarView pvHeads;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    /**
     * Null until the first showTopicDetail, so chatToRoom checks it before using it.
     */
    private TopicResult topic;

    /**
     * Shows the compact toolbar only once the header has scrolled past its collapsed height plus
     * the status bar. offset is 0 when the bar is fully expanded and grows negative as it
     * collapses. With a 168 px minimum and a 72 px status bar, offset -300 gives 228 > 168 and
     * shows the toolbar, while -200 gives 128 and hides it.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int height = appBarLayout.getMinimumHeightForVisibleOverlappingContent();
        int stateHeight = BarUtils.getStatusBarHeight();
        if (height < Math.abs(offset) - stateHeight) {
            // 已经进入折叠状态
            toolbar.setVisibility(View.VISIBLE);
        } else {
            // 正常状态
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the header detail and refreshes only the tab on screen. The spinner is stopped by
     * showTopicDetail when the detail returns. The current item indexes the same list the adapter
     * serves, so position 1 is the "最热" fragment.
     */
    private void onRefreshRequested(List<Fragment> fragments, RefreshLayout refreshLayout) {
        presenter.loadTopic(topicId);
        DynamicFragment fragment = (DynamicFragment) fragments.get(vpContent.getCurrentItem());
        fragment.refreshData();
    }

    @Override
    public void showError(String path) {
        if (StringUtils.isEmpty(path)) {
            showMessage("群聊信息获取失败");
            return;
        }
        ChatActivity.start(this, topic.getId(), topic.getTopicGroupId(), String.format("#%s", topic.getTopicTitle()), topic.getTopicImg());
    }

    @OnClick({R.id.container_back, R.id.container_back_expand})
    void backToUp() {
        onBackPressedSupport();
    }

    @OnClick({R.id.btn_chat, R.id.btn_chat_expand})
    void chatToRoom() {
        // Covers both a tap before the detail has loaded and a topic that has no chat group.
        if (topic == null || StringUtils.isEmpty(topic.getTopicGroupId())) {
            showMessage("群聊信息获取失败");
            return;
        }
        presenter.joinTopicChat(topic.getTopicGroupId());
    }

    @Override
    protected int getLayoutId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // topicId must be injected here, before initData and initView read it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_dynamic_topic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading indicator shown next is hidden again in showTopicDetail.
        presenter.loadTopic(topicId);
        showLoading();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setEnableLoadMore(false);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> onAppBarOffsetChanged(appBarLayout, offset));
        // createFragment hands out these same two instances, and onRefreshRequested looks them up.
        // Index 0 loads type 0 ("全部") and index 1 loads type 1 ("最热"), so the titles must keep
        // this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DynamicFragment.newInstance(0, topicId));
        fragments.add(DynamicFragment.newInstance(1, topicId));
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("最热");
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(fragments, refreshLayout));
        vpContent.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // attach needs the adapter already set on the ViewPager2, so this step comes after
        // setAdapter.
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, vpContent, (tab, position) -> tab.setText(titles.get(position)));
        mediator.attach();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // DynamicModule is built with this activity, and inject then fills this activity's
        // injected members, such as the presenter.
        DynamicComponentImpl.Builder builder = DynamicComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setDynamicModule(new DynamicModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showTopicCount(Integer res) {

    }

    @Override
    public void showTopics(List<TopicResult> list) {

    }

    @Override
    public void showTopicDetail(TopicResult res) {
        this.topic = res;
        hideLoading();
        refreshLayout.finishRefresh();
        tvTitle.setText(res.getTopicTitle());
        tvTitleExpand.setText(res.getTopicTitle());
        tvHotExpand.setText(String.format("%s条讨论", 9527));
        tvJoinNum.setText(String.format("%s人参与话题", res.getJoinTopicNum()));
        // Avatars are set only when the list has entries; a null or empty list leaves the view as
        // it was.
        if (res.getHeadList() != null && res.getHeadList().size() > 0) {
            pvHeads.setImageUrls((ArrayList<String>) res.getHeadList());
        }
        Glide.with(this).asBitmap().load(res.getTopicImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTopic);
    }
}
