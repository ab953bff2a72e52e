/*
 * Sends search and follow requests to ChatSearchModel and reports the results to ChatSearchView.
 * Each request is composed with the app's schedulers and with a lifecycle binding on the view.
 * Follow and unfollow give their observer task ids 1 and 2, which are the values
 * FriendAddActivity.onTaskSuccess uses to update the stored row. On success they also show a short
 * message. The two searches show a loading message when they are subscribed and hide it in
 * doFinally, then pass their list to showSearchGroups or showSearchPersons. errorHandler is filled
 * in from outside after construction, and every request gives it to its observer.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.chat.ChatSearchModel;
import com.caldalia.android.ufamily.chat.ChatSearchView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;

import java.util.List;

import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FriendAddPresenter extends BasePresenter<ChatSearchModel, ChatSearchView> {
    /**
     * This field is package-private so FriendAddPresenterMembersInjector can assign it. Until that
     * happens it is null.
     */
    RxErrorHandler errorHandler;

    public FriendAddPresenter(ChatSearchModel model, ChatSearchView rootView) {
        super(model, rootView);
    }

    public void followPerson(int userId) {
        mModel
                .followUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer result) {
                        FriendAddPresenter.this.mRootView.showMessage("关注成功");
                    }
                });
    }

    public void unfollowPerson(int userId) {
        mModel
                .unfollowUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer result) {
                        FriendAddPresenter.this.mRootView.showMessage("取消成功");
                    }
                });
    }

    public void searchGroups(String keyword) {
        mModel
                .searchGroups(keyword)
                .doOnSubscribe(this::showGroupSearchLoading)
                .doFinally(this::hideGroupSearchLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<ChatSearchGroupResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<ChatSearchGroupResult> result) {
                        FriendAddPresenter.this.mRootView.showSearchGroups(result);
                    }
                });
    }

    public void searchPersons(String keyword) {
        mModel
                .searchPersons(keyword)
                .doOnSubscribe(this::showPersonSearchLoading)
                .doFinally(this::hidePersonSearchLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<ChatSearchPersonResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<ChatSearchPersonResult> result) {
                        FriendAddPresenter.this.mRootView.showSearchPersons(result);
                    }
                });
    }

    /**
     * The Disposable parameter exists only so this method matches the Consumer that doOnSubscribe
     * expects. The person variant below does the same.
     */
    private void showGroupSearchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在搜索...");
    }

    /**
     * Takes no arguments, so it fits the Action that doFinally expects.
     */
    private void hideGroupSearchLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showPersonSearchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在搜索...");
    }

    private void hidePersonSearchLoading() throws Exception {
        mRootView.hideLoading();
    }
}
