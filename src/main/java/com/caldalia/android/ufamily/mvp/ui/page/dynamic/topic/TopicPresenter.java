/*
 * Sends topic requests to IDynamicModel and hands each result to one TopicView callback:
 * createTopic to showTopicCount, loadTopics to showTopics, loadTopic to showTopicDetail, and
 * joinTopicChat to showError. Create and join also show a loading message when subscribed and hide
 * it when the stream ends. errorHandler is set only after construction, so requests should be made
 * only once the factory has returned the presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Turns IDynamicModel requests into TopicView callbacks. Every request is scheduled through
 * applySchedulers and tied to the view's lifecycle.
 */
@ActivityScope
public class TopicPresenter extends BasePresenter<IDynamicModel, TopicView> {
    /**
     * Filled by TopicPresenter_MembersInjector right after the constructor, so it is still null
     * inside the constructor.
     */
    RxErrorHandler errorHandler;

    public TopicPresenter(IDynamicModel model, TopicView rootView) {
        super(model, rootView);
    }

    // -------------------------------------------------------
    // 事件消费
    // -------------------------------------------------------
    private void showOperationLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在操作");
    }

    /**
     * Used with doFinally, which runs on success, error or disposal, so the message is cleared in
     * each of these cases.
     */
    private void hideOperationLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showJoinLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在加入...");
    }

    private void hideJoinLoading() throws Exception {
        mRootView.hideLoading();
    }

    // -------------------------------------------------------
    // 接口请求
    // -------------------------------------------------------
    public void createTopic(String path) {
        mModel.createTopic(path)
                .doOnSubscribe(this::showOperationLoading)
                .doFinally(this::hideOperationLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer value) {
                        mRootView.showTopicCount(value);
                    }
                });
    }

    public void loadTopics(String path) {
        // The search text is passed as given; an empty string is sent as well, as on the picker's
        // first load.
        mModel.searchTopics(path)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<TopicResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<TopicResult> value) {
                        // Only the list inside the response envelope reaches the view.
                        mRootView.showTopics(value.getList());
                    }
                });
    }

    public void loadTopic(int id) {
        mModel.fetchTopic(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<TopicResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull TopicResult value) {
                        mRootView.showTopicDetail(value);
                    }
                });
    }

    public void joinTopicChat(String topicId) {
        mModel.joinGroupChat(topicId)
                .doOnSubscribe(this::showJoinLoading)
                .doFinally(this::hideJoinLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String value) {
                        // The returned string goes to showError, where DynamicTopicActivity treats
                        // an empty value as failure and otherwise opens the chat.
                        mRootView.showError(value);
                    }
                });
    }
}
