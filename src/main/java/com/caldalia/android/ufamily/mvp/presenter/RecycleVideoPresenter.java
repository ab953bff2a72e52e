/*
 * Drives a comment and like screen. Each public method calls one CommentModel request, binds it to
 * the view's lifecycle, applies the shared scheduler transformer and subscribes a BaseObserver
 * whose onSuccess tells CommentView what happened. Each BaseObserver is built with errorHandler,
 * which the presenter's injector sets after construction. Only loadComments toggles the loading
 * indicator; the other methods report through a single view callback and ignore the returned
 * number.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.report.CommentModel;
import com.caldalia.android.ufamily.report.CommentView;
import com.caldalia.android.ufamily.rx.RxTransformers;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 评论
 */
@ActivityScope
public class RecycleVideoPresenter extends BasePresenter<CommentModel, CommentView> {
    /**
     * Package-visible so RecycleVideoPresenter_MembersInjector can assign it. The constructor
     * leaves it null, so a request made before injection hands a null handler to BaseObserver.
     */
    RxErrorHandler errorHandler;

    public RecycleVideoPresenter(CommentModel model, CommentView rootView) {
        super(model, rootView);
    }

    /**
     * Matches the Consumer<Disposable> shape that doOnSubscribe expects; the throws clause mirrors
     * that interface, and the Disposable is not used.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Matches the Action that doFinally takes.
     */
    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Deletes a comment and reports it through showCancelSuccess, the same callback
     * cancelDynamicLike uses, so the view cannot tell these two results apart.
     */
    public void removeComment(int id) {
        mModel.deleteComment(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Integer>(errorHandler) {

                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.showCancelSuccess();
                    }
                });
    }

    /**
     * Sends the comment id to countComments and calls showLikeSuccess on success. Here
     * applySchedulers is composed before the lifecycle binding, the reverse of the other methods.
     */
    public void toggleCommentLike(int id) {
        mModel.countComments(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.showLikeSuccess();
                    }
                });
    }

    /**
     * Likes the post; the view says so with showLikeSuccess.
     */
    public void likeDynamic(int dynamicId) {
        mModel.likeDynamic(dynamicId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Integer>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.showLikeSuccess();
                    }
                });
    }

    /**
     * Takes the like off the post; the view says so with showCancelSuccess.
     */
    public void cancelDynamicLike(int dynamicId) {
        mModel.cancelDynamicLike(dynamicId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Integer>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.showCancelSuccess();
                    }
                });
    }

    /**
     * 加载评论
     */
    public void loadComments(int id, int page) {
        // doFinally runs after success, error or disposal, so the loading indicator is hidden even
        // when the lifecycle binding ends the request early.
        mModel.getComments(id, page)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .subscribe(new BaseObserver<ListResp<CommentResult>>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull ListResp<CommentResult> commentResultPage) {
                        // Only the list inside the ListResp reaches the view; page is passed to
                        // the model unchanged.
                        mRootView.showComments(commentResultPage.getList());
                    }
                });
    }

    /**
     * 提交评论
     */
    public void submitComment(CommentParams params) {
        mModel.addComment(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())

                .subscribe(new BaseObserver<Integer>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // After a successful submit the view gets the message and then showEmpty;
                        // the returned Integer is not read.
                        mRootView.showMessage("评论成功");
                        mRootView.showEmpty();
                    }
                });
    }


}
