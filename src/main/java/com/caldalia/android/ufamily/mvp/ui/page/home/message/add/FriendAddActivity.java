/*
 * Runs a search screen for people and topics. As the user types, a notice echoes the text in two
 * options, "find person" and "find topic". Tapping an option asks the presenter to search, and the
 * presenter calls back into showSearchPersons or showSearchGroups. Those methods swap the matching
 * adapter into the one shared RecyclerView. On person rows, follow and unfollow taps store the row
 * in pendingPosition before the request is sent. onTaskSuccess later reads that position, with
 * task id 1 for follow and 2 for unfollow, and redraws only that row's button.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.chat.ChatSearchView;
import com.caldalia.android.ufamily.di.component.FriendAddComponent;
import com.caldalia.android.ufamily.di.module.MessageModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;

import java.util.List;

/**
 * ARouter registers the activity under this path, so other screens can open it by path instead of
 * by class.
 */
@Route(path = "/message/search/activity")
public class FriendAddActivity extends BaseMvpActivity<FriendAddPresenter> implements ChatSearchView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.container_notice)
    ViewGroup containerNotice;
    @BindView(R.id.tv_find_person)
    TextView tvFindPerson;
    @BindView(R.id.tv_find_group)
    TextView tvFindGroup;
    @BindView(R.id.container_search_result)
    ViewGroup containerSearchResult;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Both adapters are created in initView, so they exist before any search result can arrive.
     */
    private PersonResultAdapter personAdapter;
    private GroupResultAdapter groupAdapter;

    /**
     * A value of -1 means no follow or unfollow request is waiting. Any other value is the adapter
     * position to update when the request succeeds. onTaskSuccess resets it to -1 after use.
     */
    private int pendingPosition = -1;

    @Override
    public void showSearchGroups(List<ChatSearchGroupResult> results) {
        // A topic result replaces whatever adapter the list held before. The result panel is shown
        // and the typing notice is hidden.
        tvResultTitle.setText("查找的话题");
        groupAdapter.setList(results);
        rvList.setAdapter(groupAdapter);
        containerSearchResult.setVisibility(View.VISIBLE);
        containerNotice.setVisibility(View.GONE);
    }

    @Override
    public void showSearchPersons(List<ChatSearchPersonResult> persons) {
        tvResultTitle.setText("查找的人");
        personAdapter.setList(persons);
        rvList.setAdapter(personAdapter);
        containerSearchResult.setVisibility(View.VISIBLE);
        containerNotice.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        onBackPressedSupport();
    }

    @OnClick({R.id.container_find_person, R.id.container_find_group})
    void onSearchTypeClick(View v) {
        // The text is trimmed before the empty check, so input made only of spaces is rejected
        // like an empty field. No request is sent in that case.
        String searchContent = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(searchContent)) {
            showMessage("搜索内容不能为空");
            return;
        }
        // The id of the tapped container decides the search type. Both searches receive the same
        // trimmed text.
        switch (v.getId()) {
            case R.id.container_find_person:
                presenter.searchPersons(searchContent);
                break;
            case R.id.container_find_group:
                presenter.searchGroups(searchContent);
                break;
        }
    }

    private void onPersonItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        switch (v.getId()) {
            case R.id.tv_attention:
                // Unfollowing needs a confirmation dialog, and nothing is sent until the user
                // confirms. Following sends the request at once.
                if (personAdapter.getItem(position).isConcern()) {
                    showDialog(this, "是否不再关注TA", mv -> onConcernCancelConfirmed(position, mv));
                } else {
                    // The position is saved before the call, because the success callback gets
                    // only a task id and must find the row here.
                    pendingPosition = position;
                    presenter.followPerson(personAdapter.getItem(position).getUserId());
                }
                break;
            case R.id.iv_avatar:
                // Tapping an avatar opens that person's page and passes the row's user id as the
                // "userId" int extra.
                ARouter.getInstance()
                        .build("/activity/dynamic/person")
                        .withInt("userId", personAdapter.getItem(position).getUserId())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * This runs only from the dialog's confirm action. It stores the position the same way a
     * direct follow does, then asks the presenter to unfollow.
     */
    private void onConcernCancelConfirmed(int position, View view) {
        pendingPosition = position;
        presenter.unfollowPerson(personAdapter.getItem(position).getUserId());
    }

    /**
     * Task 1 is the follow request and task 2 is the unfollow request; these are the ids
     * FriendAddPresenter passes to its observers. The -1 guard means a success with no stored row
     * changes nothing. Resetting afterwards keeps a later success from updating a stale row.
     */
    @Override
    public void onTaskSuccess(int taskId) {
        super.onTaskSuccess(taskId);
        switch (taskId) {
            case 1:
                if (pendingPosition != -1) {
                    personAdapter.markConcerned(pendingPosition);
                    pendingPosition = -1;
                }
                break;
            case 2:
                if (pendingPosition != -1) {
                    personAdapter.markUnconcerned(pendingPosition);
                    pendingPosition = -1;
                }
                break;
        }
    }

    /**
     * Builds the component from the app-wide component and a MessageModule that holds this
     * activity as its view. It then injects into this activity, which is where the presenter used
     * by the click handlers comes from.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        FriendAddComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        personAdapter = new PersonResultAdapter();
        // Taps on the child views registered in PersonResultAdapter (avatar and follow button)
        // arrive here with the row's position.
        personAdapter.setOnItemChildClickListener((adapter, view, position) -> onPersonItemChildClick(adapter, view, position));
        groupAdapter = new GroupResultAdapter();

        // One vertical layout manager serves both adapters, since only one of them is attached at
        // a time.
        rvList.setLayoutManager(new LinearLayoutManager(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field length decides, so a deletion that leaves text behind keeps the
                // notice shown.
                if (s.length() > 0) {
                    // Every change that leaves text hides the previous results and shows the two
                    // search options again. This way results are never shown for an older query.
                    containerSearchResult.setVisibility(View.GONE);
                    containerNotice.setVisibility(View.VISIBLE);
                    // Both options echo the current text. For example, typing "ab" shows "ab"
                    // after the person label and after the topic label.
                    tvFindPerson.setText(String.format("找人: %s", s.toString()));
                    tvFindGroup.setText(String.format("话题: %s", s.toString()));
                } else {
                    // When the field is empty, only the notice is hidden. The result container
                    // keeps whatever visibility it already had.
                    containerNotice.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping a topic row opens the topic page. GroupResultAdapter.getItemId returns the topic
        // id as a long, and it is narrowed to int for the "topicId" extra.
        groupAdapter.setOnItemClickListener((adapter, v, position) -> ARouter
                .getInstance()
                .build("/topic/index/activity")
                .withInt("topicId", (int) adapter.getItemId(position))
                .navigation());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
