/*
 * Lets the user pick an existing topic, or create one from the search text, and returns it to the
 * caller as a result. The search text goes to TopicPresenter.loadTopics. showTopics displays the
 * matches and prepends a placeholder row with id -1 when no title equals the text. Tapping a real
 * row returns it at once. Tapping the placeholder stores its title in pendingTitle and calls
 * createTopic, whose new id comes back through showTopicCount. Both paths end in returnTopic,
 * which finishes the activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 话题选择
 * 1. 点击不存在的话题
 * - 创建后返回该话题
 * 2. 点击已有话题
 * - 返回选中话题
 */
@Route(path = "/topic/pick/activity")
public class TopicPickActivity extends BaseMvpActivity<TopicPresenter> implements TopicView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds the server results plus the optional placeholder at position 0.
     */
    private TopicPickAdapter adapter;

    /**
     * Title of the placeholder being created. It is set before createTopic so that showTopicCount
     * can pair it with the returned id.
     */
    private String pendingTitle;

    /**
     * Exact, case-sensitive match on the title: "Travel" does not match "travel", so a placeholder
     * is still added. A null title in the list never matches.
     */
    private boolean isTopicExists(String path, List<TopicResult> topics) {
        for (TopicResult topic : topics) {
            if (path.equals(topic.getTopicTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles and consumes only the keyboard's search action; other actions return false so their
     * default handling continues.
     */
    private boolean onSearchAction(TextView tv_log, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String path = etSearch.getText().toString().trim();
            presenter.loadTopics(path);
            return true;
        }
        return false;
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadData();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        TopicResult topic = this.adapter.getItem(position);
        // -1 marks the placeholder added in showTopics, which has no server id yet.
        if (topic.getId() == -1) {
            pendingTitle = topic.getTopicTitle();
            presenter.createTopic(pendingTitle);
        } else {
            returnTopic(topic);
        }
    }

    private void returnTopic(TopicResult topic) {
        Bundle bundle = new Bundle();
        // The caller reads the picked topic from the "topic" extra together with RESULT_OK.
        bundle.putSerializable("topic", topic);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadData() {
        String path = etSearch.getText().toString().trim();
        presenter.loadTopics(path);
    }

    /**
     * Receives the id of the newly created topic. The title is the one taken from the tapped row.
     */
    @Override
    public void showTopicCount(Integer res) {
        TopicResult topic = new TopicResult();
        topic.setId(res);
        topic.setTopicTitle(pendingTitle);
        returnTopic(topic);
    }

    @Override
    public void showTopics(List<TopicResult> list) {
        refreshLayout.finishRefresh();
        this.adapter.setList(list);
        String path = etSearch.getText().toString().trim();
        // The text is read again here, when the reply arrives, not when the request was sent. With
        // "travel" typed and only "travel tips" returned, a "travel" placeholder is inserted above
        // the results; with empty text, none is added.
        if (!StringUtils.isEmpty(path) && !isTopicExists(path, list)) {
            TopicResult topic = new TopicResult();
            topic.setId(-1);
            topic.setTopicTitle(path);
            adapter.addData(0, topic);
        }
    }

    @Override
    public void showTopicDetail(TopicResult res) {

    }

    @Override
    public void showError(String path) {

    }

    @Override
    public void onTaskErr(int taskNo) {
        super.onTaskErr(taskNo);
        // Stops the pull-to-refresh spinner and marks the refresh as failed.
        refreshLayout.finishRefresh(false);
    }

    @OnClick(R.id.container_left)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_pick;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The search box is empty at start, so the first load sends an empty string.
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etSearch.setHint("添加合适的自定义标签");
        etSearch.setOnEditorActionListener((tv_log, actionId, event) -> onSearchAction(tv_log, actionId, event));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new TopicPickAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    /**
     * 初始化component
     *
     * @param appComponent {@link AppComponent}
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DynamicComponentImpl.Builder builder = DynamicComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setDynamicModule(new DynamicModule(this));
        builder.build().inject(this);
    }
}
