/*
 * Shows a home feed for one page type (parentType, read from the "parent" argument) as a
 * RecyclerView of mixed rows built by HomeAdapter. loadFirstPage asks the presenter for the whole
 * first page, which arrives in showHomeData. Load-more asks for further dynamics after the
 * adapter's last dynamic id, and those arrive in showDynamicList. Row actions such as praise,
 * follow and comment store the row in pendingPosition before calling the presenter, and
 * onTaskSuccess or showCommentResult apply the reply to that row. EventBus events from other pages
 * either patch rows in place or set reLoad, so that onSupportVisible reloads when the page shows
 * again.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.common.EventType;
import com.caldalia.android.ufamily.di.component.HomeActiveComponentImpl;
import com.caldalia.android.ufamily.di.module.HomeModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.ActiveEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.GlobalEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter.HomeV20Presenter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.DialogUtils;
import com.caldalia.android.ufamily.utils.VoicePlayer;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class HomeV20Fragment extends BaseMvpFragment<HomeV20Presenter> implements HomeView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    /**
     * Comment sheet built once in showCommentDialog and then reused. commentInput and
     * commentDynamicId belong to it and hold the field and the post being answered.
     */
    private BottomSheetDialog bottomSheetDialog;
    private EditText commentInput;
    private int commentDynamicId;

    /**
     * Kept in a field so the option click handler can dismiss the dialog it was created for.
     */
    private MaterialDialog optionsDialog;
    /**
     * Page type from the "parent" argument, 0 when missing. Types 1 and 2 use the interleaved
     * layout of buildDataListA, and any other value uses buildDataListB. The type also picks which
     * recommendation adapter a follow updates.
     */
    private int parentType;
    private HomeAdapter homeAdapter;
    /**
     * Reset to 1 by loadFirstPage and raised by each load-more. The requests themselves are keyed
     * by the last dynamic id, not by this counter.
     */
    private int index = 1;
    /**
     * True while a load-more is in flight, so that finishRefresh ends the footer rather than the
     * header when a task fails.
     */
    private boolean isRefreshing = false;
    /**
     * Set by events from other pages. onSupportVisible consumes it to reload the first page once.
     */
    private boolean reLoad = false;
    /**
     * Adapter row targeted by the last dispatched action, -1 when none is pending. Only one target
     * is held, so a second action sent before the first reply overwrites it.
     */
    private int pendingPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v2_0;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void initView() {
        mRvHome.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvHome.addItemDecoration(new SpaceItemDecoration(10));

        homeAdapter = new HomeAdapter();
        // Child taps go to onItemChildClick, which handles only the all-comments view.
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        homeAdapter.setOnDynamicActionListener(new HomeAdapter.OnDynamicActionListener() {

            @Override
            public void onPraise(int dynamicId, int pos) {
                // The row is stored before the request so that onTaskSuccess code 1 can mark it
                // praised when the reply comes.
                pendingPosition = pos;
                presenter.praiseDynamic(dynamicId);
            }

            @Override
            public void onCancelPraise(int dynamicId, int pos) {
                // Read back by onTaskSuccess code 2, which clears the praise on this row.
                pendingPosition = pos;
                presenter.cancelPraiseDynamic(dynamicId);
            }

            @Override
            public void onComment(int dynamicId, int position) {
                // The comment is sent later from the sheet, and showCommentResult uses this
                // position to add it to the row.
                pendingPosition = position;
                showCommentDialog(dynamicId);
            }

            @Override
            public void onExpandStateChanged(int position) {
                // Scrolls so that the row which expanded or collapsed stays in view.
                mRvHome.smoothScrollToPosition(position);
                LogUtils.d("pos-------------------------_>" + position);
            }

            @Override
            public void onHotActivityMoreClick() {
                // Page type 1 opens the activity container with type 1, and every other page type
                // opens it with type 2.
                ARouter.getInstance().build("/active/container")
                        .withInt("type", parentType == 1 ? 1 : 2)
                        .navigation();
            }

            @Override
            public void onRecommendMoreClick() {
                // Asks for a fresh recommendation list. The reply goes to showFriendRecoList,
                // which refills only the type-0 card's adapter.
                presenter.loadFriendRecommendations(parentType);
            }

            @Override
            public void onFollowClick(int id, int position) {
                // onTaskSuccess code 3 later removes the entry at this position from the
                // recommendation adapter that matches parentType.
                pendingPosition = position;
                presenter.followUser(id);
            }

            @Override
            public void onDynamicClick(int userId, int position, Object ext) {
                pendingPosition = position;
                // ext must carry the author's user id as an Integer, or the cast throws. Comparing
                // it with the signed-in user's id gives the last argument of showOptionsDialog.
                int userId1 = (int) ext;
                optionsDialog = DialogUtils.showOptionsDialog(getContext(),
                        v -> {
                            switch (v.getId()) {
                                case R.id.tvReport:
                                    optionsDialog.dismiss();
                                    // Report hands the row's DynamicResult to the circle
                                    // container's report fragment.
                                    ARouter.getInstance().build("/activity/social/circle")
                                            .withString("FRAGMENT_KEY", "dynamic_report")
                                            .withSerializable("dynamicResult", homeAdapter.getDynamicResult(position))
                                            .navigation();
                                    break;
                                case R.id.tvDelete:
                                    presenter.performDynamicAction(userId);
                                    optionsDialog.dismiss();
                                    break;
                                case R.id.tvFouus:
                                    presenter.updateFollowStatus(userId1, true);
                                    optionsDialog.dismiss();
                                    break;
                                case R.id.tvCance:
                                    presenter.updateFollowStatus(userId, false);
                                    optionsDialog.cancel();
                                    break;
                            }
                        },
                        userId1 == getMyApplication().getUserInfo().getId());
            }
        });

        mRvHome.setAdapter(homeAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks a load-more as in flight. showDynamicList or finishRefresh clears the
                // flag.
                isRefreshing = true;
                index += 1;
                // buildListParams(false) asks for dynamics after the last one already shown.
                HomeV20Fragment.this.presenter.loadDynamicByIndex(buildListParams(false), parentType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                VoicePlayer.getInstance(HomeV20Fragment.this.getContext()).playSound(EventType.XIA_LA);
                loadFirstPage();
            }
        });

    }

    /**
     * A reply shorter than this is treated as the last page in showDynamicList.
     */
    private int pageSize = 10;

    /**
     * When clear is set, or before initView has created the adapter, the request starts from id 0,
     * which is the first page. Otherwise it starts from the adapter's last dynamic id, cast to
     * int. The page size is always pageSize.
     */
    private DynamicListParams buildListParams(boolean clear) {
        DynamicListParams params = new DynamicListParams();
        if (clear || homeAdapter == null) {
            params.setStartId(0);
        } else {
            params.setStartId((int) homeAdapter.getLastDynamicId());
        }
        params.setPageSize(pageSize);
        return params;
    }

    /**
     * Wraps the sheet text in CommentParams. The presenter's reply reaches showCommentResult,
     * which uses the pendingPosition set by onComment.
     */
    private void sendComment(int commentDynamicId, String extraAction) {
        CommentParams commentParams = new CommentParams();
        commentParams.setDynamicId(commentDynamicId);
        commentParams.setCommentContent(extraAction);

        presenter.submitComment(commentParams);
    }


    @Override
    public void showHomeData(HomeData homeData) {
        // Ends the pull-to-refresh header and hides the loading view. The builders then call
        // setList, which replaces every row, so pages added by earlier load-mores are dropped.
        refreshLayout.finishRefresh();
        emptyView.hide();
        if (parentType == 1 || parentType == 2) {
            buildDataListA(homeData);

        } else {
            buildDataListB(homeData);
        }
        // Checked after the rebuild, so the empty message shows only when no block and no dynamic
        // produced a row.
        if (homeAdapter.getItemCount() == 0) {
            emptyView.show("暂没有内容", "");

        }
    }

    /**
     * Puts the banner row (type 8) first, then the dynamics (type 3), dropping the queued blocks
     * in one at a time after every two dynamics. Example: queued friends, activities and news with
     * five dynamics give banner, d1, d2, friends, d3, d4, activities, d5, news.
     */
    private void buildDataListA(HomeData aData) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (aData.getBanners() != null && aData.getBanners().size() > 0) {
            HomeMultiItemEntity coverEntity = new HomeMultiItemEntity(8);
            coverEntity.setNewBannerList(aData.getBanners());
            list.add(coverEntity);
        }


        // Blocks waiting to be interleaved, in this order: friends (type 4), activities (type 2),
        // community news (type 6).
        List<HomeMultiItemEntity> t = new ArrayList<>();
        if (aData.getFriendRecoList() != null && aData.getFriendRecoList().size() > 0) {
            HomeMultiItemEntity coverEntity = new HomeMultiItemEntity(4);
            coverEntity.setFriendList(aData.getFriendRecoList());
            t.add(coverEntity);
        }

        if (aData.getActiveList() != null && aData.getActiveList().size() > 0) {
            HomeMultiItemEntity entity = new HomeMultiItemEntity(2);
            entity.setActives(aData.getActiveList());
            t.add(entity);
        }


        if (aData.getCommunityList() != null && aData.getCommunityList().size() > 0) {
            HomeMultiItemEntity linkEntity = new HomeMultiItemEntity(6);
            linkEntity.setCommunityNews(aData.getCommunityList());
            t.add(linkEntity);
        }

        if (aData.getDynamicList() != null) {
            Iterator<DynamicResult> iterator = aData.getDynamicList().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                DynamicResult dynamicResult = iterator.next();
                // after every two dynamics, one of the pending blocks is inserted
                if (index == 2 && t.size() > 0) {
                    HomeMultiItemEntity entity = t.get(0);
                    list.add(entity);
                    t.remove(0);
                    // Resetting the counter makes the next block wait for two more dynamics.
                    index = 0;
                }
                HomeMultiItemEntity homeMultiItemEntity = new HomeMultiItemEntity(3);
                homeMultiItemEntity.setDynamicResult(dynamicResult);
                list.add(homeMultiItemEntity);
                index++;


            }
        }
        // Blocks not yet placed, as when there are fewer than two dynamics per block or none at
        // all, are appended after the last dynamic.
        if (t.size() > 0) {
            list.addAll(t);
        }
        homeAdapter.setList(list);

    }


    /**
     * Uses a fixed order: community news, activities, friend recommendations, then the dynamics.
     * Unlike buildDataListA, it adds the community row whenever the list is non-null, even when it
     * is empty.
     */
    private void buildDataListB(HomeData aData) {
        List<HomeMultiItemEntity> list = new ArrayList<>();

        if (aData.getCommunityList() != null) {
            HomeMultiItemEntity linkEntity = new HomeMultiItemEntity(6);
            linkEntity.setCommunityNews(aData.getCommunityList());
            list.add(linkEntity);
        }

        if (aData.getActiveList() != null && aData.getActiveList().size() > 0) {
            HomeMultiItemEntity entity = new HomeMultiItemEntity(2);
            entity.setActives(aData.getActiveList());
            list.add(entity);
        }

        if (aData.getFriendRecoList() != null && aData.getFriendRecoList().size() > 0) {
            // Type 0 uses view type 7, which showFriendRecoList removes on an empty refill.
            // Other types use 4, which onTaskSuccess removes once the last friend is followed.
            HomeMultiItemEntity coverEntity = new HomeMultiItemEntity(
                    parentType == 0 ? 7 : 4
            );
            coverEntity.setFriendList(aData.getFriendRecoList());
            list.add(coverEntity);
        }

        list.addAll(HomeMultiItemEntity.fromDynamicResults(aData.getDynamicList()));


        homeAdapter.setList(list);
    }

    /**
     * Builds the new comment locally from the sent params and the signed-in user and adds it at
     * pendingPosition without reloading. Also reached from onHomeEvent case 7, with pendingPosition set to the
     * found row.
     */
    @Override
    public void showCommentResult(int commentId, CommentParams commentParams) {
        // Clears the input so a reopened sheet starts empty. commentInput is still null if the
        // sheet was never shown, which can happen on the event path.
        if (commentInput != null) {
            commentInput.setText("");
        }

        // The comment row is built only from the sent text and the signed-in user's nickname and
        // id; no server copy is fetched.
        CommentResult commentResult = new CommentResult();
        commentResult.setId(commentId);
        commentResult.setDynamicId(commentParams.getDynamicId());
        commentResult.setCommentContent(commentParams.getCommentContent());

        commentResult.setNickname(getMyApplication().getUserInfo().getNickName());
        commentResult.setFromUid(getMyApplication().getUserInfo().getId());

        if (homeAdapter != null) {
            homeAdapter.addCommentCount(
                    pendingPosition,
                    commentResult);
        }
        // Reset so the next action starts with no target row.
        pendingPosition = -1;
    }

    @Override
    public void showDynamicList(List<DynamicResult> dynamicResults) {
        isRefreshing = false;
        homeAdapter.addDynamics(dynamicResults, true);
        // A page shorter than pageSize ends paging. With pageSize 10, a reply of 7 shows the
        // no-more-data footer, while a reply of 10 leaves load-more open. An empty reply also ends
        // paging.
        if (dynamicResults.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(true);
        }


    }


    /**
     * 刷新完成
     */
    private void finishRefresh() {
        // Called only from onTaskErr. It fails the load-more footer if one was in flight and
        // otherwise closes the refresh header.
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh();
        }

    }

    private void loadFirstPage() {
        // Only the counter is reset here. The start position comes from buildListParams(true),
        // which always uses id 0.
        index = 1;
        //请求首页网络数据
        presenter.loadHomeByIndex(buildListParams(true), parentType);


    }

    @Subscribe
    public void onActiveEvent(ActiveEvent event) {
        // Code 1 marks the hot activity identified by ext as followed, and any other code as not
        // followed. ext must be an Integer.
        if (event.getCode() == 1) {
            homeAdapter.updateHotActivityAttention((Integer) event.getExt(), true);

        } else {
            homeAdapter.updateHotActivityAttention((Integer) event.getExt(), false);
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component that injects this fragment's dependencies, passing the fragment
        // itself as the view through HomeModule. The base setup runs first.
        super.setupFragmentComponent(appComponent);
        HomeActiveComponentImpl.builder()
                .setAppComponent(appComponent)
                .setHomeModule(new HomeModule(this))
                .build().inject(this);
    }

    /**
     * Task codes: 1 and 2 set praise on pendingPosition, 3 is a follow, 10 reloads, and 11 and 12 remove
     * the dynamic. Each resets pendingPosition. Other codes leave it set.
     */
    @Override
    public void onTaskSuccess(int taskType) {
        super.onTaskSuccess(taskType);
        if (taskType == 1) {
            homeAdapter.setDynamicPraised(true, pendingPosition);
            pendingPosition = -1;
        } else if (taskType == 2) {
            homeAdapter.setDynamicPraised(false, pendingPosition);
            pendingPosition = -1;
        } else if (taskType == 3) {
            showMessage("关注成功");
            // For a follow, type 0 keeps its card and asks for new recommendations once the last
            // friend is gone. Other types remove every type-4 row once their adapter is empty.
            if (parentType == 0) {
                homeAdapter.getRecoFriendChildAdapter().removeAt(pendingPosition);
                if(homeAdapter.getRecoFriendChildAdapter().getItemCount() <= 0) {
                    presenter.loadFriendRecommendations(parentType);
                }
            } else if (parentType == 1) {
                homeAdapter.getFriendRecommendAdapter().removeAt(pendingPosition);
                if (homeAdapter.getFriendRecommendAdapter().getItemCount() <= 0) {
                    homeAdapter.removeItemsByType(4);
                }
            } else {
                homeAdapter.getFriendRecommendAdapter().removeAt(pendingPosition);
                if(homeAdapter.getFriendRecommendAdapter().getItemCount() <= 0) {
                    homeAdapter.removeItemsByType(4);

                }
            }
            pendingPosition = -1;
        } else if (taskType == 10) {
            // Code 10 reloads the whole first page rather than patching one row.
            loadFirstPage();
            pendingPosition = -1;
        } else if (taskType == 11) {
            // Codes 11 and 12 both remove the dynamic at the pending row.
            homeAdapter.removeDynamicIfMatch(pendingPosition);
            pendingPosition = -1;
        } else if (taskType == 12) {
            homeAdapter.removeDynamicIfMatch(pendingPosition);
            pendingPosition = -1;
        }
    }

    @Override
    public void onTaskErr(int taskType) {
        super.onTaskErr(taskType);
        // Any failed task hides the loading view, closes whichever indicator is running and
        // forgets the target row.
        emptyView.hide();
        finishRefresh();
        pendingPosition = -1;
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The first load runs on first resume, not in initData. The loading view stays up until
        // showHomeData or onTaskErr hides it.
        emptyView.show(true);
        loadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent homeEvent) {
        int event = homeEvent.getEvent();
        int dynamicId = homeEvent.getDynamicId();
        // pos stays -1 when the adapter does not exist yet. Cases 2, 4, 5, 6 and 21 act only when
        // pos is above -1.
        int pos = -1;
        if (homeAdapter != null) {
            pos = homeAdapter.findDynamicPosition(dynamicId);
        }
        // Codes 2 and 4 remove the row; 1, 3 and 31 defer a full reload until the page is visible;
        // 5 and 6 set praise; 7 adds a comment; 8 lowers the comment count; 9 and 10 change follow
        // state; 21 replaces the row.
        switch (event) {
            case 2:
                if (pos > -1 && homeAdapter != null) {
                    homeAdapter.removeAt(pos);
                }
                break;
            case 1:
            case 3:
                reLoad = true;
                break;
            case 4:
                if (pos > -1 && homeAdapter != null) {
                    homeAdapter.removeAt(pos);
                }
                break;

            case 10:
                //取消关注成功
                homeAdapter.setDynamicAttention(homeAdapter.findDynamicPosition(dynamicId), false);
                break;

            case 31:
                reLoad = true;
                break;

            case 5:
                //点赞成功
                if (pos > -1) {
                    homeAdapter.setDynamicPraised(true, pos);
                }

                break;

            case 6:
                //取消点赞成功
                if (pos > -1) {
                    homeAdapter.setDynamicPraised(false, pos);
                }

                break;
            case 7:
                //评论成功
                pendingPosition = pos;
                Map<String, Object> map = (Map<String, Object>) homeEvent.getObj();
                int commentId = (int) map.get("commentId");
                CommentParams commentParams = (CommentParams) map.get("commentParams");
                showCommentResult(commentId, commentParams);
                break;
            case 8:
                int position = homeAdapter.findDynamicPosition(dynamicId);
                //删除评论
                homeAdapter.decrementCommentNum(position);
                break;
            case 9:
                LogUtils.d("event------------------->" + GsonUtils.toJson(homeEvent));
                // obj must be an Integer. It is passed to updateAttentionByUser with true.
                int follow = (int) homeEvent.getObj();
                homeAdapter.updateAttentionByUser(follow, true);
                break;

            case 21:
                // The edited dynamic replaces its row as a new type-3 entity, the same view type
                // the builders use for dynamics.
                DynamicResult dynamicResult = (DynamicResult) homeEvent.getObj();
                if (dynamicResult != null && pos > -1) {
                    HomeMultiItemEntity homeMultiItemEntity = new HomeMultiItemEntity(3);
                    homeMultiItemEntity.setDynamicResult(dynamicResult);
                    homeAdapter.setData(pos, homeMultiItemEntity);
                }


                break;

        }
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Opens the post's detail fragment keyed by the dynamic id of the tapped row.
            case R.id.tvAllComment:
                // Opens the post's detail with its comments, as a tap on the row does.
                ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL")
                        .withInt("dynamicId", homeAdapter.getItem(position).getDynamicResult().getId()).navigation();
                break;
        }
    }


    private void onCommentDialogCancel(DialogInterface dialog) {
        // Hides the keyboard whenever the sheet is cancelled, including the cancel() calls made
        // after a send.
        KeyboardUtils.hideSoftInput(refreshLayout);
    }


    private void onCommentSubmit(View view) {
        // The trimmed text is sent. Whitespace-only input shows the empty-content message and
        // keeps the sheet open.
        String content = commentInput.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showMessage("内容不能为空");
        } else {
            sendComment(commentDynamicId, content);
            bottomSheetDialog.cancel();
        }
    }

    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the IME send action. Empty input returns true, which consumes the action
        // and keeps the sheet open; a send returns false.
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            String content = commentInput.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                showMessage("内容不能为空");
                return true;
            } else {
                sendComment(commentDynamicId, content);
                bottomSheetDialog.cancel();
            }
        }
        return false;
    }

    /**
     * onCreate reads the type back into parentType.
     */
    public static HomeV20Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("parent", type);
        HomeV20Fragment fragment = new HomeV20Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示评论弹窗
     */
    private void showCommentDialog(int dynamicId) {
        // The sheet is inflated once and reused, so commentInput and its listeners persist. Each
        // call only updates the target id, refocuses the field and shows the sheet and keyboard.
        commentDynamicId = dynamicId;

        if (bottomSheetDialog == null) {

            Context context = getContext();
            // Throws when the fragment is not attached to a context.
            Objects.requireNonNull(context);
            bottomSheetDialog = new BottomSheetDialog(context, R.style.bottomSheetStyle);
            bottomSheetDialog.setContentView(R.layout.dialog_comment);
            commentInput = bottomSheetDialog.findViewById(R.id.etComment);
            Button btnSend = bottomSheetDialog.findViewById(R.id.btnSend);

            commentInput.setOnEditorActionListener((v, actionId, event) ->
                    onCommentEditorAction(v, actionId, event));
            if (btnSend != null) {
                btnSend.setOnClickListener(v -> onCommentSubmit(v));
            }
            bottomSheetDialog.setOnCancelListener(dialog ->
                    onCommentDialogCancel(dialog));
        }

        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        bottomSheetDialog.show();
        KeyboardUtils.showSoftInput(refreshLayout);
    }

    @Subscribe
    public void onGlobalEvent(GlobalEvent event) {
        // Global code 1 defers a reload until the page is next visible.
        if (event.getCode() == 1) {
            reLoad = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, the same value parentType has when there
            // are no arguments.
            parentType = bundle.getInt("parent");
        }

    }


    @Override
    public void showFriendRecoList(List<FriendRecoResult> friendRecoResults) {
        // Refills the type-0 recommendation card. An empty reply instead removes every type-7 row.
        if (friendRecoResults.size() > 0) {
            homeAdapter.getRecoFriendChildAdapter().setNewInstance(friendRecoResults);
        } else {
            homeAdapter.removeItemsByType(7);
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Clears the flag first, so one visit triggers a single reload however many events set it.
        if (reLoad) {
            reLoad = false;
            emptyView.show(true);
            loadFirstPage();
        }
    }
}
