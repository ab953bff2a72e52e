/*
 * Full-screen vertical video feed reached through the /activity/recyclevideoplayer route.
 * getLayoutId() injects the routed extras and builds the comment dialog. initData() then parses
 * the EXTRA_KEY_VIDEO_DATA JSON into a DynamicCollection, and setupVideoList() keeps only posts
 * with a video, opens at the post matching noteId and pages one item at a time. currentPosition
 * and noteId track the post on screen and change together when a scroll settles; comment, report
 * and like actions read them and call the presenter, whose results return through the CommentView
 * methods.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.report.CommentView;
import com.caldalia.android.ufamily.di.component.DaggerRecycleVideoComponent;
import com.caldalia.android.ufamily.di.module.VideoModule;
import com.caldalia.android.ufamily.mvp.http.entity.helper.DynamicCollection;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.presenter.RecycleVideoPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.RecycleVideoAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/recyclevideoplayer")
public class RecycleVideoActivity extends BaseSwipeBackActivity<RecycleVideoPresenter> implements CommentView {
    @BindView(com.caldalia.android.ufamily.R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(com.caldalia.android.ufamily.R.id.ll_report)
    LinearLayout llReport;
    /**
     * Id of the post on screen. It starts as the routed "noteId" extra and then follows the
     * visible page; comments are sent and loaded for this id.
     */
    @Autowired
    int noteId;

    @Autowired(name = "EXTRA_KEY_VIDEO_DATA")
    String videoData;

    private DialogHelper commentDialog;

    /**
     * Index into dynamics of the page currently showing.
     */
    private int currentPosition = 0;

    /**
     * The video-only subset of the loaded posts; adapter positions index into it.
     */
    List<DynamicResult> dynamics = new ArrayList<>();
    private RecycleVideoAdapter adapter;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private DynamicCollection collection;

    /**
     * The dialog's edit-done callback sends the typed text through sendComment.
     */
    private void setupCommentDialog() {
        commentDialog = new DialogHelper(getApplicationContext());
        commentDialog.setOnEditDoneListener(s -> sendComment(s));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The report screen gets the id, author name and text of the visible post.
     */
    private void onReportClick(View view) {
        ARouter.getInstance()
                .build("/activity/notereport")
                .withInt("noteId", dynamics.get(currentPosition).getId())
                .withString("nickName", dynamics.get(currentPosition).getUserName())
                .withString("noteContent", dynamics.get(currentPosition).getDynamicContent())
                .navigation();
    }

    private void sendComment(String s) {
        // Empty input only shows a prompt and sends nothing.
        if (TextUtils.isEmpty(s)) {
            showMessage("请输入评论内容");
            return;
        }
        CommentParams params = new CommentParams();
        params.setCommentContent(s);
        params.setDynamicId(noteId);
        presenter.submitComment(params);
    }

    /**
     * 初始化数据
     */
    void setupVideoList(List<DynamicResult> dynamicList) {
        // Posts without a video are dropped; results with videos at indices 0 and 2 of three give
        // a two-item list.
        dynamics = new ArrayList<>();
        for (int i = 0; i < dynamicList.size(); i++) {
            if (!TextUtils.isEmpty(dynamicList.get(i).getVideo())) {
                dynamics.add(dynamicList.get(i));
            }
        }
        // The start index is the last post whose id equals noteId, or 0 if none matches; noteId 42
        // with video posts [17, 42, 9] gives 1.
        int curPost = 0;
        for (int i = 0; i < dynamics.size(); i++) {
            if (noteId == dynamics.get(i).getId()) {
                curPost = i;
            }
        }
        currentPosition = curPost;
        // When there are video posts, noteId is set to the chosen post's id, so an unmatched id
        // becomes the first video post's id. With no video posts it stays as routed.
        if (!dynamics.isEmpty()) {
            noteId = dynamics.get(curPost).getId();
        }

        adapter = new RecycleVideoAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(adapter);
        // 跳转到该position
        rvVideo.scrollToPosition(curPost);
        adapter.setItems(dynamics);
        adapter.setOnClickListener(new RecycleVideoAdapter.OnVideoActionListener() {
            @Override
            public void onLike(int position, boolean like) {
                // like is the praise state from before the click: a praised post is unliked,
                // any other is liked. Both act on the post of the clicked row.
                int dynamicId = dynamics.get(position).getId();
                if (like) {
                    presenter.cancelDynamicLike(dynamicId);
                } else {
                    presenter.likeDynamic(dynamicId);
                }
            }

            @Override
            public void onFocus(int position) {

            }

            @Override
            public void onSendComment(int position, String comment) {
                if (TextUtils.isEmpty(comment)) {
                    showMessage("请输入评论内容");
                    return;
                }
                CommentParams params = new CommentParams();
                params.setCommentContent(comment);
                // Uses noteId rather than position, so the comment goes to the post the feed has
                // settled on.
                params.setDynamicId(noteId);
                presenter.submitComment(params);
            }

            @Override
            public void onHeadClick(int position) {

            }

            @Override
            public void onTransmit(int position) {

            }

            @Override
            public void onCommentClick(int position) {
                // Loads the comments of the current post from offset 0; they arrive in
                // showComments.
                presenter.loadComments(noteId, 0);
            }
        });


        // The snap helper makes each fling settle on a single item, and findSnapView later returns
        // that item.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvVideo);
        // 监听滑动事件，主要为了释放视频资源
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops, and only if the settled item differs from
                // currentPosition. Moving from item 0 to 1 releases every player, starts video 1
                // and sets noteId to dynamics[1]'s id. Settling back on the same item leaves its
                // playback alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View sView = snapHelper.findSnapView(layoutManager);
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(sView);
                    if (holder != null && holder instanceof RecycleVideoAdapter.RecycleVideoHolder) {
                        int position = holder.getLayoutPosition();
                        if (position != currentPosition) {
                            Jzvd.releaseAllVideos();
                            currentPosition = holder.getLayoutPosition();
                            ((RecycleVideoAdapter.RecycleVideoHolder) holder).video.startVideo();
                            noteId = dynamics.get(currentPosition).getId();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showComments(List<CommentResult> comments) {
        // The dialog gets the fetched comments and the visible post's stored comment count, and
        // opens at the bottom of the screen.
        commentDialog.showCommentDialog(this, comments, dynamics.get(currentPosition).getCommentNum())
                .showAtBottom(com.caldalia.android.ufamily.R.layout.view_video_action);
    }

    @Override
    public void showCancelSuccess() {
        showMessage("取消成功");
    }

    @Override
    public void showLikeSuccess() {
        showMessage("点赞成功");
    }

    @Override
    public void showEmpty() {
        // Shows the visible row's stored comment count plus one in its label; a stored 4 displays
        // 5.
        final View view = snapHelper.findSnapView(layoutManager);
        RecycleVideoAdapter.RecycleVideoHolder holder = (RecycleVideoAdapter.RecycleVideoHolder) rvVideo.getChildViewHolder(view);
        holder.tvCommentNum.setText(String.valueOf(dynamics.get(holder.getLayoutPosition()).getCommentNum() + 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees any playing video when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        // Injects noteId and videoData from the launching intent and builds the comment dialog
        // before returning the layout id.
        ARouter.getInstance().inject(this);
        setupCommentDialog();
        return com.caldalia.android.ufamily.R.layout.view_video_action;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // videoData must hold a DynamicCollection in JSON; its results feed setupVideoList.
        collection = new Gson().fromJson(videoData, DynamicCollection.class);
        ivBack.setOnClickListener(view -> onBackClick(view));
        llReport.setOnClickListener(view -> onReportClick(view));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        QMUIStatusBarHelper.translucent(this);
        setupVideoList(collection.getResults());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        // Dagger wiring that supplies the presenter, with VideoModule tied to this view.
        DaggerRecycleVideoComponent.Builder builder = DaggerRecycleVideoComponent.builder();
        builder.appComponent(component);
        builder.videoModule(new VideoModule(this));
        builder.build().inject(this);
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void initView(@Nullable Bundle bundle) {

    }
}
