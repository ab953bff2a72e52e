/*
 * Turns actions on the dynamic detail page into model requests and reports the results to the
 * comment view. Each public method takes a stream from the model, sometimes adds a loading
 * indicator that starts on subscribe and ends in doFinally, applies the shared schedulers, ties
 * the subscription to the view's lifecycle and subscribes a BaseObserver whose onSuccess calls
 * back into the view. The model and view come from the constructor. The error handler is set
 * afterwards by the injector, so requests should start only after injection has finished.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentReplyParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DynamicPresenter extends BasePresenter<IDynamicModel, CommentView> {
    /**
     * Package-visible so the injector can set it after construction; until then it is null, and
     * null is what each observer built with it receives.
     */
    RxErrorHandler errorHandler;

    public DynamicPresenter(IDynamicModel model, CommentView rootView) {
        super(model, rootView);
    }

    /**
     * The unused Disposable parameters and the throws clauses let these helpers serve as method
     * references for doOnSubscribe, which takes a Consumer of Disposable, and doFinally, which
     * takes an Action; both of these may throw.
     */
    private void hideCommentLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showReplyLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在发送");
    }

    private void hideReplyLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showFollowLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在提交...");
    }

    private void hideFollowLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showBlockLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideBlockLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showLikeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideLikeLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showCommentLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在发送...");
    }

    /**
     * Sends a like request with no loading indicator. A successful result is only logged, so any
     * change to the like display is left to the caller.
     */
    public void likeDynamic(int dynamicId) {
        mModel.praiseDynamic(dynamicId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 4) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        LogUtils.i("点赞成功");
                    }
                });
    }

    public void followUser(int userId) {
        // doFinally runs after success, after an error or after the lifecycle binding disposes the
        // request, so the loading indicator shown on subscribe is always hidden again.
        mModel.followUser(userId)
                .doOnSubscribe(this::showFollowLoading)
                .doFinally(this::hideFollowLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        LogUtils.i("关注成功");
                    }
                });
    }

    /**
     * Passes all three arguments to updateDynamicState and picks the observer's integer from
     * block: true gives 8 and false gives 7. The same success message is shown in both cases.
     */
    public void blockUser(int userId, boolean isDynamic, boolean block) {
        mModel.updateDynamicState(userId, isDynamic, block)
                .doOnSubscribe(this::showBlockLoading)
                .doFinally(this::hideBlockLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, block ? 8 : 7) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        LogUtils.i("屏蔽");
                        mRootView.showMessage("屏蔽成功");
                    }
                });
    }

    /**
     * Like likeDynamic, this runs with no loading indicator and only logs a successful result.
     */
    public void unfollowUser(int userId) {
        mModel.unfollowUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 3) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        LogUtils.i("取消关注");
                    }
                });
    }

    public void unlikeDynamic(int dynamicId) {
        mModel.cancelPraise(dynamicId)
                .doOnSubscribe(this::showLikeLoading)
                .doFinally(this::hideLikeLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 5) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        LogUtils.i("取消点赞");
                    }
                });
    }


    /**
     * On success the new comment id goes back to the view together with the original params, so
     * the view can show the comment without reloading the list.
     */
    public void sendComment(CommentParams params) {
        mModel.publishComment(params)
                .doOnSubscribe(this::showCommentLoading)
                .doFinally(this::hideCommentLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer commentId) {
                        LogUtils.i("评论成功");
                        mRootView.showCommentResult(commentId, params);
                    }
                });
    }

    /**
     * The position is captured by the observer and returned with the new reply id and params, so
     * the view knows which comment the reply belongs to even though the request runs
     * asynchronously.
     */
    public void replyComment(CommentReplyParams params, final int position) {
        mModel.replyComment(params)
                .doOnSubscribe(this::showReplyLoading)
                .doFinally(this::hideReplyLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer replyId) {
                        LogUtils.i("评论成功");
                        mRootView.showReplyResult(position, replyId, params);
                    }
                });
    }

    /**
     * The observer's integer depends on actionType: 1 gives 12, and any other value, for example
     * 2, gives 13. No loading indicator is shown, and success is only logged.
     */
    public void deleteDynamic(int actionType, int deleteId) {
        mModel.deleteComment(actionType, deleteId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, actionType == 1 ? 12 : 13) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        LogUtils.i("删除成功");

                    }
                });
    }

    /**
     * Calls the model's deleteDynamic with toId and hides the view's loading indicator when the
     * call succeeds.
     */
    public void unblockUser(int toId) {
        mModel.deleteDynamic(toId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 11) {
                    @Override
                    public void onSuccess(@NonNull Integer aInt) {
                        mRootView.hideLoading();

                    }
                });
    }

    /**
     * Uses the observer's no-argument constructor, so neither the error handler nor the view is
     * passed to it here. It passes false to showComments, where loadMoreComments passes true.
     */
    public void loadComments(int dynamicId, int ip, int size) {
        mModel.fetchComments(dynamicId, ip, size)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<CommentResult>>() {
                    @Override
                    public void onSuccess(@NonNull ListResp<CommentResult> resp) {
                        mRootView.showComments(resp.getList(), false);
                    }
                });
    }

    /**
     * Fetches from fetchCommentReplies with the same three arguments and hands only the list to
     * the view, with the flag set to true.
     */
    public void loadMoreComments(int dynamicId, int ip, int size) {
        mModel.fetchCommentReplies(dynamicId, ip, size)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<CommentResult>>() {
                    @Override
                    public void onSuccess(@NonNull ListResp<CommentResult> resp) {
                        mRootView.showComments(resp.getList(), true);
                    }
                });
    }

    // 动态列表
    public void loadDynamicList(DynamicListParams params) {
        // Only the list from the response reaches the view; any other fields of ListResp are
        // dropped.
        mModel.fetchDynamicList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<DynamicResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<DynamicResult> resp) {
                        mRootView.showDynamicList(resp.getList());
                    }
                });
    }

    public void loadDynamicDetail(int dynamicId) {
        // Shows no loading indicator. A failed request leaves the view without a result, and only
        // the BaseObserver built with the error handler and view deals with it.
        mModel.fetchDynamicDetail(dynamicId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<DynamicResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull DynamicResult resp) {
                        mRootView.showDynamicDetail(resp);
                    }
                });
    }


}
