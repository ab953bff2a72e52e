/*
 * Shows one post in detail: author, text, topic, video or image grid, like and follow controls,
 * and a paged comment list where the user can comment, reply, load replies and delete their own
 * entries. initView wires the host top bar, the keyboard listener and the comment list, and
 * initData asks the presenter for the detail. showDynamicDetail stores the result in dynamicResult
 * and bindDynamic fills the views and requests the first comment page, which returns through
 * showComments. replyType, replyTarget and commentPosition hold what the input box is currently
 * replying to, and they are reset when the keyboard closes or a send succeeds. onTaskSuccess turns
 * presenter request codes into view updates and EventBus HomeEvents tagged with sourcePosition.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentReplyParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageGridAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.ReportCardFragment;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.DialogUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import com.caldalia.android.ufamily.R;

/**
 * 动态详情
 */
public class DynamicDetailFragment extends BaseSwipeBackFragment<DynamicPresenter> implements CommentView {

    /**
     * ButterKnife fills these fields from the layout ids in the annotations, so they are null
     * until the view has been bound.
     */
    @BindView(R.id.fl_media)
    ViewGroup containerMedia;
    /**
     * Holds the video cover and play button, and is shown only when the post has a video.
     */
    @BindView(R.id.fl_video)
    ViewGroup containerVideo;
    @BindView(R.id.btn_topic)
    QMUIRoundButton btnTopic;
    @BindView(R.id.rl_circle_card)
    ViewGroup mCircleCardContainer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.civ_user_head)
    QMUIRadiusImageView mUserHeadIv;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.nineGridView)
    NineGridView mImageGroup;
    @BindView(R.id.btn_collection)
    QMUIRoundButton mCollection;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.srl_smart)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.et_comment)
    EditText mCommentEt;
    @BindView(R.id.btn_comment_send)
    Button btnCommentSend;
    @BindView(R.id.tv_input_view)
    TextView tvInputView;
    /**
     * Real input row; onKeyboardChanged shows it while the soft keyboard is open and hides it
     * otherwise.
     */
    @BindView(R.id.fl_input)
    ViewGroup containerInput;
    /**
     * Placeholder row shown while the keyboard is closed; tapping its text view opens the
     * keyboard.
     */
    @BindView(R.id.fl_input_view)
    ViewGroup containerInputView;
    /**
     * Acts as the loading indicator for the first detail request; it is hidden on success or on
     * any task error.
     */
    @BindView(R.id.empty_view)
    QMUIEmptyView mEmptyView;

    /**
     * Rebuilt on every bind that has images, so a refresh replaces the grid contents.
     */
    private ImageGridAdapter imageAdapter;
    private DynamicCommentAdapter commentAdapter;
    /**
     * Null until showDynamicDetail runs, yet most click handlers dereference it, so they assume
     * the detail has loaded.
     */
    private DynamicResult dynamicResult;
    /**
     * Kept so onMoreMenuItemClick can dismiss the options dialog after handling a choice.
     */
    private MaterialDialog actionDialog;
    /**
     * Belongs to the host activity rather than this fragment's layout, so its right-hand buttons
     * outlive this fragment unless cleared.
     */
    private QMUITopBar topBar;

    /**
     * Text of the "expand all comments" footer; bindDynamic hides it when the post has fewer
     * comments than one page.
     */
    private TextView expandTv;

    private CommentResult replyTarget;                                  // 正在回复的评论或回复
    /**
     * Set by newInstance and otherwise -1; it is attached to every HomeEvent so the list screen
     * can find the row, and it is also the argument of the first detail request.
     */
    private int sourcePosition = -1;
    /**
     * Size of a comment page; a page shorter than this tells the refresh layout that nothing more
     * can load.
     */
    private int pageSize = 10;
    /**
     * Lets renderComments tell a load-more response, which is appended, from a first page, which
     * replaces the list.
     */
    private boolean isLoadingMore = false;
    /**
     * bindDynamic runs again on every pull-to-refresh; this flag makes sure the more button is
     * added to the top bar only once.
     */
    private boolean isFirstLoad = true;

    private int commentPosition = -1;                                   // 正在回复的评论位置
    /**
     * 0 means the input posts a new top-level comment. Any other value is the adapter item type of
     * the target and sends a reply, and 2 takes the reply id from the target instead of its own
     * id.
     */
    private int replyType = 0;
    /**
     * Computed in bindDynamic and passed to the options dialog so it can offer different entries
     * for the user's own post.
     */
    private boolean isSelfDynamic = false;

    /**
     * 配置九宫格图片
     *
     * @param images 图片列表
     */
    private void setupImageGrid(List<String> images) {
        // Each URL is used for both the thumbnail and the large image, so the viewer loads the
        // same file twice at most.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(images.get(i));
            info.setBigImageUrl(images.get(i));
            imageInfo.add(info);
        }
        imageAdapter = new ImageGridAdapter(getContext(), imageInfo);
        // A single image is sized to half the screen width; for example, a 1080 px wide screen
        // gives 540 px.
        mImageGroup.setSingleImageSize(McaUtils.getScreenWidth(getContext()) / 2);
        mImageGroup.setAdapter(imageAdapter);
    }


    private void setupCommentList() {

        // Load-more stays off until the expand footer is tapped, so at first only the first page
        // of comments is shown.
        mSmartRefresh.setEnableLoadMore(false);
        mRvComment.addItemDecoration(new SpaceItemDecoration(1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvComment.setLayoutManager(layoutManager);

        commentAdapter = new DynamicCommentAdapter();

        // Inflated with no parent, so it picks up layout params only when the adapter attaches it
        // as a footer.
        final View commentFooterView = View.inflate(getContext(), R.layout.view_more_comment, null);
        expandTv = commentFooterView.findViewById(R.id.tv_more_comment);
        expandTv.setText("展开全部评论");
        expandTv.setOnClickListener(v -> onExpandCommentsClick(commentFooterView, v));
        commentAdapter.setFooterView(commentFooterView);
        mRvComment.setAdapter(commentAdapter);
        commentAdapter.setReplyMoreListener((position, commentId, type, commentReplyId) -> onCommentLikeClick(position, commentId, type, commentReplyId));
        commentAdapter.setOnComment((type, position, childPosition, commentResult) -> onCommentItemClick(type, position, childPosition, commentResult));
        btnCommentSend.setOnClickListener(v -> sendComment(v));
        mCommentEt.setOnEditorActionListener((v, actionId, event) -> onCommentEditorAction(v, actionId, event));
        mCollection.setOnClickListener(v -> onCollectionClick(v));
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                isLoadingMore = true;
                // The id of the adapter's last item serves as the cursor for the next page, cast
                // to int for the presenter call.
                presenter.loadComments(dynamicResult.getId(), (int) commentAdapter.getLastItemId(), pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the whole detail. showDynamicDetail then rebinds, and
                // bindDynamic re-requests comments from cursor 0, which replaces the list because
                // isLoadingMore is false.
                presenter.loadDynamicDetail(dynamicResult.getId());
            }
        });
    }

    /**
     * The back button delegates to the activity's back handling instead of popping this fragment
     * directly.
     */
    private void setupTopBar(QMUITopBar topBar) {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.setTitle(getString(R.string.dynamic_detail));
    }

    /**
     * 展开全部评论点击
     */
    private void onExpandCommentsClick(View footerView, View v) {
        // Turning load-more on and calling autoLoadMore fires onLoadMore at once, which fetches
        // the page after the last shown comment. Removing the footer means the expand action can
        // run only once.
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.autoLoadMore();
        commentAdapter.removeFooterView(footerView);
    }

    /**
     * Saves the row so that renderComments, when it receives replies, can put them under the
     * comment that was tapped.
     */
    private void onCommentLikeClick(int position, int type, int id, int commentReplyId) {
        commentPosition = position;
        presenter.loadMoreComments(type, id, commentReplyId);
    }

    private void onCommentItemClick(int type, int position, int childPosition, CommentResult commentResult) {
        // Compares the author with the signed-in user. Own entries get a delete confirmation, and
        // anyone else's opens the keyboard in reply mode. A missing user would fail here, but
        // initView and initData return early in that case, so no list is set up.
        if (commentResult.getFromUid().equals(getMyApplication().getUserInfo().getId())) {
            // 自己的
            BaseFragment.showDialog(getActivity(), "删除我的评论",
                    view -> deleteComment(type, commentResult, position, childPosition, view));
        } else {
            showInputKeyboard();
            replyType = type;
            commentPosition = position;
            replyTarget = commentResult;
            // Type 2 names the person being answered in the hint; other types show a generic reply
            // hint.
            if (type == 2) {
                mCommentEt.setHint(String.format("回复 %s:", commentResult.getFromNickname()));
            } else {
                mCommentEt.setHint("回复评论:");
            }
        }
    }

    /**
     * 点击发送
     */
    private void sendComment(View v) {
        // Trimming makes whitespace-only input count as empty; for example, "   " is rejected with
        // a toast and nothing is sent.
        String content = mCommentEt.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showMessage("内容不能为空!");
            return;
        }
        // A non-zero replyType was set by onCommentItemClick. Closing the keyboard resets it to 0,
        // so dismissing the input drops the reply target and the next send becomes a top-level
        // comment.
        if (replyType != 0) {
            CommentReplyParams replyParams = new CommentReplyParams();
            replyParams.setReplyType(replyType);
            replyParams.setCommentContent(content);
            replyParams.setReplyId(replyType == 2 ? replyTarget.getReplyId() : replyTarget.getId());
            replyParams.setToUid(replyTarget.getFromUid());
            // commentPosition travels with the request so showReplyResult can add the new reply
            // under the right row.
            presenter.replyComment(replyParams, commentPosition);
        } else {
            // 提交评论
            CommentParams commentParams = new CommentParams();
            commentParams.setDynamicId(dynamicResult.getId());
            commentParams.setCommentContent(content);
            presenter.sendComment(commentParams);
        }
    }

    /**
     * 评论输入法回车
     */
    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        // Repeats the send-button logic for the keyboard's send action. The method returns true
        // for every action, so the editor never falls back to its default handling, even for
        // non-send actions.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String content = mCommentEt.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                showMessage("内容不能为空!");
                return true;
            }
            if (replyType != 0) {
                // 再评论
                CommentReplyParams replyParams = new CommentReplyParams();
                replyParams.setReplyType(replyType);
                replyParams.setCommentContent(content);
                replyParams.setReplyId(replyType == 2 ? replyTarget.getReplyId() : replyTarget.getId());
                replyParams.setToUid(replyTarget.getFromUid());
                presenter.replyComment(replyParams, commentPosition);
            } else {
                CommentParams commentParams = new CommentParams();
                commentParams.setDynamicId(dynamicResult.getId());
                commentParams.setCommentContent(content);
                presenter.sendComment(commentParams);
            }
        }
        return true;
    }

    /**
     * 关注
     */
    private void onCollectionClick(View v) {
        // Unfollowing asks for confirmation first, while following is sent at once. Their results
        // come back as onTaskSuccess codes 2 and 3.
        if (dynamicResult.isAttention()) {
            // 取消关注
            BaseFragment.showDialog(getActivity(), "是否不再关注TA",
                    view -> cancelAttention(view));
        } else {
            // 添加关注
            presenter.followUser(dynamicResult.getUserId());
        }
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void onInputViewClick(View v) {
        showInputKeyboard();
    }

    /**
     * A positive height means the keyboard is open. A height of zero swaps back to the
     * placeholder, clears reply mode and restores the default hint.
     */
    private void onKeyboardChanged(int keyboardHeight) {
        if (keyboardHeight > 0) {
            // 显示输入视图
            containerInput.setVisibility(View.VISIBLE);
            containerInputView.setVisibility(View.GONE);
        } else {
            replyType = 0;
            containerInput.setVisibility(View.GONE);
            containerInputView.setVisibility(View.VISIBLE);
            mCommentEt.setHint(R.string.click_comment);
        }
    }

    private void showMoreMenu(View v) {
        Context context = getContext();
        // Throws if the fragment is no longer attached, rather than building a dialog without a
        // context.
        Objects.requireNonNull(context);
        actionDialog = DialogUtils.showOptionsDialog(context,
                view -> onMoreMenuItemClick(view), isSelfDynamic);
    }

    /**
     * 打开更多菜单回调
     */
    private void onMoreMenuItemClick(View view) {
        // Each branch dismisses the dialog. In the report branch the dismiss happens before the
        // report screen starts, so the dialog does not linger behind it.
        switch (view.getId()) {
            case R.id.tvCance:
                // This branch passes the post id with a false last flag, and the next branch
                // passes the author's user id with a true flag.
                presenter.blockUser(dynamicResult.getId(), true, false);
                actionDialog.dismiss();
                break;
            case R.id.tvFouus:
                presenter.blockUser(dynamicResult.getUserId(), true, true);
                actionDialog.dismiss();
                break;
            case R.id.tvDelete:
                // The loading indicator shown here is cleared by hideLoading in onTaskErr.
                showLoading("正在请求...");
                presenter.unblockUser(dynamicResult.getId());
                actionDialog.dismiss();
                break;
            case R.id.tvReport:
                // 举报动态
                actionDialog.dismiss();
                start(ReportCardFragment.newInstance(dynamicResult));
                break;
            default:
                break;
        }
    }

    /**
     * The row is changed locally right after the request is sent, without waiting for the server.
     * Type 1 removes the whole comment row, and any other type asks the adapter to refresh the
     * reply at childPosition under position.
     */
    private void deleteComment(int type, CommentResult commentResult, int position, int childPosition, View view) {
        // 删除评论或回复
        presenter.deleteDynamic(type, commentResult.getId());
        if (type == 1) {
            // 删除的是评论
            commentAdapter.removeAt(position);
        } else {
            // 删除的一级下的回复
            commentAdapter.notifyReplyChanged(position, childPosition);
        }

    }

    private void cancelAttention(View view) {
        presenter.unfollowUser(dynamicResult.getUserId());
    }

    /**
     * For the main list, a load-more page is appended and decides whether paging ends. For
     * example, with pageSize 10, a page of 7 finishes with no more data, while a page of 10 leaves
     * load-more available. A non-load-more response replaces the whole list.
     */
    private void renderComments(List<CommentResult> commentList, boolean isReply) {
        if (!isReply) {
            // 评论列表
            if (isLoadingMore) {
                isLoadingMore = false;
                commentAdapter.addData(commentList);

                if (commentList.size() < pageSize) {
                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefresh.finishLoadMore();
                }
            } else {
                // 首次加载评论
                commentAdapter.setList(commentList);
            }
        } else {
            // Replies are attached under the row saved by onCommentLikeClick, and the position is
            // then cleared to -1.
            commentAdapter.updateReplies(commentPosition, commentList);
            commentPosition = -1;
        }
    }


    /**
     * Reads both the parameter and the dynamicResult field, so showDynamicDetail must assign the
     * field before calling this; both then refer to the same object.
     */
    private void bindDynamic(DynamicResult dynamic) {
        // The assignment inside the condition stores and tests isSelfDynamic in one step. For the
        // user's own post the follow button is hidden entirely.
        if (isSelfDynamic = dynamicResult.getUserId().equals(getMyApplication().getUserInfo().getId())) {
            mCollection.setVisibility(View.GONE);
        } else {
            if (dynamicResult.isAttention()) {
                mCollection.setText("已关注");
                mCollection.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text5));
            } else {
                mCollection.setText("关注");
                mCollection.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        }
        // initView cleared the top bar's right views, so the first bind adds the more button and
        // later refreshes skip it.
        if (isFirstLoad) {
            isFirstLoad = false;
            topBar.addRightImageButton(R.drawable.ic_dynamic_more_dark, R.id.action_more).setOnClickListener(view -> showMoreMenu(view));
        }
        tvGoodNum.setText(String.valueOf(dynamic.getThumbNum()));
        tvCommentNum.setText(String.valueOf(dynamic.getCommentNum()));
        // For example, 7 comments with pageSize 10 fit in the first page, so the expand footer is
        // hidden. Nothing here makes it visible again.
        if (pageSize > dynamic.getCommentNum()) {
            expandTv.setVisibility(View.GONE);
        }
        ivGood.setImageResource(dynamicResult.isPraise() ? R.mipmap.ic_dynamic_good_checked : R.mipmap.ic_dynamic_good);

        GlideArms.with(getContext())
                .load(dynamic.getHeadImg())
                .circleCrop()
                .into(mUserHeadIv);
        mNickNameTv.setText(dynamic.getUserName());
        // createTime is shown relative to now, such as minutes or days ago, instead of as a
        // timestamp.
        mTimeTv.setText(TimeUtils.getFriendlyTimeSpanByNow(dynamic.getCreateTime()));
        mContentTv.setText(dynamic.getDynamicContent());

        // An empty topic hides the button; otherwise only the text is set and the visibility is
        // left as it is.
        if (StringUtils.isEmpty(dynamic.getTopicTitle())) {
            btnTopic.setVisibility(View.GONE);
        } else {
            btnTopic.setText(dynamic.getTopicTitle());
        }


        // Overrides the literal follow texts set above with string resources; only the colours
        // from that earlier block remain.
        if (dynamic.isAttention()) {
            mCollection.setText(getString(R.string.attentioned));
        } else {
            mCollection.setText(getString(R.string.attention));
        }

        // A video wins over images. In the video case the images string is loaded as the cover
        // URL, while otherwise it is split on commas. For example, "a.jpg,b.jpg" gives a grid of
        // two.
        if (!StringUtils.isEmpty(dynamic.getVideo())) {
            containerMedia.setVisibility(View.VISIBLE);
            containerVideo.setVisibility(View.VISIBLE);
            mImageGroup.setVisibility(View.GONE);
            Glide.with(this).load(dynamic.getImages()).into(ivCover);
            // Opens the player route with the video URL, cover and text as extras, captured from
            // this bind's post.
            ivVideoPlay.setOnClickListener(v -> ARouter.getInstance()
                    .build("/activity/videoplayer")
                    .withString("videoUrl", dynamic.getVideo())
                    .withString("coverUrl", dynamic.getImages())
                    .withString("title", dynamic.getDynamicContent())
                    .navigation());

        } else if (!StringUtils.isEmpty(dynamic.getImages())) {
            containerMedia.setVisibility(View.VISIBLE);
            containerVideo.setVisibility(View.GONE);
            mImageGroup.setVisibility(View.VISIBLE);
            setupImageGrid(Arrays.asList(dynamic.getImages().split(",")));
        } else {
            containerMedia.setVisibility(View.GONE);
        }
        // Every bind requests the first comment page from cursor 0, so a refresh also resets the
        // comment list.
        presenter.loadComments(dynamic.getId(), 0, pageSize);
    }


    /**
     * Only the position is stored, in a field rather than in arguments. It tags events and is also
     * the argument of initData's detail request.
     */
    public static ISupportFragment newInstance(int position) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.sourcePosition = position;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    /**
     * 显示键盘输入
     */
    private void showInputKeyboard() {
        // Makes the editor focusable before showing the soft keyboard so the input goes to the
        // comment box; it does nothing once detached.
        if (getActivity() != null) {
            mCommentEt.requestFocus();
            mCommentEt.setFocusable(true);
            mCommentEt.setFocusableInTouchMode(true);
            KeyboardUtils.showSoftInput(getActivity());
        }
    }

    /**
     * This screen shows a single post, so list results are ignored.
     */
    @Override
    public void showDynamicList(List<DynamicResult> dynamicList) {

    }

    @Override
    public void showComments(List<CommentResult> commentList, boolean isReply) {
        renderComments(commentList, isReply);
    }

    /**
     * Builds the new comment locally from the request and the returned id and inserts it at the
     * top, instead of reloading. It then clears the input and posts HomeEvent 7 with the id and
     * params so other screens can add it too.
     */
    @Override
    public void showCommentResult(int commentId, CommentParams commentParams) {
        CommentResult commentResult = new CommentResult();
        commentResult.setId(commentId);
        commentResult.setCommentContent(commentParams.getCommentContent());
        commentResult.setFromUid(getMyApplication().getUserInfo().getId());
        commentResult.setCreateTime(TimeUtils.getNowString());
        commentResult.setHeadImg(getMyApplication().getUserInfo().getHeadImg());
        commentResult.setNickname(getMyApplication().getUserInfo().getNickName());
        // The target uid is set to the current user as well as the author uid.
        commentResult.setToUid(getMyApplication().getUserInfo().getId());
        commentAdapter.addData(0, commentResult);
        mCommentEt.setText("");
        replyType = 0;

        Map<String, Object> data = new HashMap<>();
        data.put("commentId", commentId);
        data.put("commentParams", commentParams);

        EventBus.getDefault().post(new HomeEvent(7, data, sourcePosition));
    }

    /**
     * Copies the recipient's uid and nickname from replyTarget, so replyTarget must still hold the
     * entry that was tapped when this result arrives.
     */
    @Override
    public void showReplyResult(int position, int commentReplyId, CommentReplyParams replyParams) {
        // 评论或回复动态后的回调
        CommentResult reply = new CommentResult();
        reply.setReplyId(replyParams.getReplyId());
        reply.setReplyType(replyParams.getReplyType());
        reply.setToUid(replyTarget.getFromUid());
        reply.setFromNickname(getMyApplication().getUserInfo().getNickName());
        reply.setFromUid(getMyApplication().getUserInfo().getId());
        reply.setToNickname(replyTarget.getFromNickname());
        reply.setId(commentReplyId);
        reply.setCommentContent(replyParams.getCommentContent());

        List<CommentResult> data = new ArrayList<>();
        data.add(reply);
        // Passes a one-item list so the adapter adds the new reply under the row at position, the
        // same path used for loaded replies.
        commentAdapter.updateReplies(position, data);
        mCommentEt.setText("");
        replyType = 0;
    }

    @Override
    protected void initView() {
        // The top bar lives in the host activity, so this requires an attached activity that
        // contains it.
        topBar = getActivity().findViewById(R.id.qtb_social_circle);
        setupTopBar(topBar);
        // Clears right-hand buttons left by the previous screen; bindDynamic adds this screen's
        // more button later.
        topBar.removeAllRightViews();
        topBar.setTitle(getString(R.string.dynamic_detail));
        // Without a signed-in user, setup stops before listeners and the comment list are created.
        // initData makes the same check, so nothing loads.
        if (getMyApplication().getUserInfo() == null) {
            return;
        }
        tvInputView.setOnClickListener(v -> onInputViewClick(v));
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        // Registered against the activity here and unregistered in onDetach, so a later screen
        // does not receive keyboard callbacks meant for this one.
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            onKeyboardChanged(height);
        });
        // 列表相关
        setupCommentList();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onDetach() {
        if (getActivity() != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
        super.onDetach();
    }

    /**
     * Ends any running refresh or load-more as failed so the indicators stop, and hides both the
     * empty view and any loading dialog.
     */
    @Override
    public void onTaskErr(int requestCode) {
        super.onTaskErr(requestCode);
        mSmartRefresh.finishRefresh(false);
        mSmartRefresh.finishLoadMore(false);

        mEmptyView.hide();
        hideLoading();
    }

    /**
     * Maps request codes to local updates. 2 and 3 flip the follow state, 4 and 5 flip the like
     * state, and 7, 8 and 11 post an event and close this screen. Each case sends a HomeEvent so
     * the list screen stays in sync.
     */
    @Override
    public void onTaskSuccess(int requestCode) {
        super.onTaskSuccess(requestCode);
        switch (requestCode) {
            case 2:
                // 添加关注
                showMessage(getString(R.string.attention_success));
                dynamicResult.attention(true);
                mCollection.setText(getString(R.string.attentioned));
                EventBus.getDefault().post(new HomeEvent(9, dynamicResult.getUserId(), sourcePosition));
                break;
            case 3:
                // 取消关注
                showMessage(getString(R.string.cancel_attention_success));
                dynamicResult.attention(false);
                mCollection.setText(getString(R.string.attention));
                EventBus.getDefault().post(new HomeEvent(10, dynamicResult.getUserId(), sourcePosition));
                break;
            case 4:
                //点赞
                dynamicResult.praise(true);
                ivGood.setImageResource(R.mipmap.ic_dynamic_good_checked);
                // The count is adjusted locally instead of being reloaded; for example, 12 likes
                // become 13, and code 5 brings them back to 12.
                dynamicResult.setThumbNum(dynamicResult.getThumbNum() + 1);
                tvGoodNum.setText(String.valueOf(dynamicResult.getThumbNum()));
                EventBus.getDefault().post(new HomeEvent(5, sourcePosition));
                break;
            case 5:
                // 取消点赞
                dynamicResult.praise(false);
                ivGood.setImageResource(R.mipmap.ic_dynamic_good);
                dynamicResult.setThumbNum(dynamicResult.getThumbNum() - 1);
                tvGoodNum.setText(String.valueOf(dynamicResult.getThumbNum()));
                EventBus.getDefault().post(new HomeEvent(6, sourcePosition));
                break;
            case 7:
                EventBus.getDefault().post(new HomeEvent(4, sourcePosition));
                killMyself();
                break;
            case 8:
                EventBus.getDefault().post(new HomeEvent(3));
                killMyself();
                break;
            case 11:
                EventBus.getDefault().post(new HomeEvent(2, sourcePosition));
                killMyself();
                break;
            case 12:
                // Sends the adapter's current comment list so the source row can show the same
                // comments.
                EventBus.getDefault().post(new HomeEvent(8, commentAdapter.getData(), sourcePosition));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_topic)
    void onTopicClick() {
        // Does nothing before the detail arrives or when the post has no topic, meaning an id of 0
        // or less.
        if (dynamicResult == null || dynamicResult.getTopicId() <= 0) {
            return;
        }
        ARouter.getInstance().build("/topic/index/activity")
                .withInt("topicId", dynamicResult.getTopicId())
                .navigation(getContext(), new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    // Finishes the host activity only after the topic route has actually opened,
                    // so a failed navigation leaves the user here.
                    @Override
                    public void onArrival(Postcard postcard) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
    }

    /**
     * 点赞
     */
    @OnClick({R.id.iv_good, R.id.iv_comment})
    void onViewClick(View v) {
        // Only the like icon is acted on. A click on the comment icon is bound but falls through
        // to the default branch.
        switch (v.getId()) {
            case R.id.iv_good:
                if (dynamicResult.isPraise()) {
                    presenter.unlikeDynamic(dynamicResult.getId());
                } else {
                    presenter.likeDynamic(dynamicResult.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (getMyApplication().getUserInfo() == null) {
            return;
        }
        // The empty view doubles as a loading state until showDynamicDetail or onTaskErr hides it.
        mEmptyView.show(true);
        presenter.loadDynamicDetail(sourcePosition);
    }

    @Override
    public void showDynamicDetail(DynamicResult dynamic) {
        // Stops the pull-to-refresh animation too, since the same callback answers both the first
        // load and refreshes.
        mEmptyView.hide();
        mSmartRefresh.finishRefresh();
        dynamicResult = dynamic;
        bindDynamic(dynamic);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module that wraps this fragment as its
        // view, then injects into this fragment.
        DynamicComponentImpl.Builder builder = DynamicComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setDynamicModule(new DynamicModule(this));
        builder.build().inject(this);
    }
}
