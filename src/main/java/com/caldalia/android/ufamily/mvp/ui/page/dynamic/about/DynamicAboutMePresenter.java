/*
 * Loads the fragment's paged lists and performs follow and unfollow through IDynamicModel, then
 * reports the results to the AboutGoodsView. Every call passes the model's observable through
 * RxTransformers.applySchedulers and RxLifecycleUtils.bindToLifecycle on the root view before it
 * subscribes a BaseObserver. The three list loads pass page and size straight through and hand the
 * response list to showAboutGoods. Follow and unfollow instead give their observer the error
 * handler, the view and task id 10 or 11, which the fragment's onTaskSuccess and onTaskErr use to
 * update or release the pending row.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.AboutGoodsResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DynamicAboutMePresenter extends BasePresenter<IDynamicModel, AboutGoodsView> {
    /**
     * Filled in by DynamicAboutMePresenter_MembersInjector after construction and passed only to
     * the follow and unfollow observers.
     */
    RxErrorHandler errorHandler;

    public DynamicAboutMePresenter(IDynamicModel model, AboutGoodsView rootView) {
        super(model, rootView);
    }

    /**
     * Called for fragment type 1; it requests fetchAboutLikes.
     */
    public void loadFollowList(int page, int pageSize) {
        mModel.fetchAboutLikes(page, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<AboutGoodsResult>>() {
                    @Override
                    public void onSuccess(@NonNull ListResp<AboutGoodsResult> resp) {
                        mRootView.showAboutGoods(resp.getList());
                    }
                });
    }


    /**
     * Called for any type other than 0 and 1; it requests fetchAboutFollows.
     */
    public void loadFansList(int page, int pageSize) {
        mModel.fetchAboutFollows(page, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<AboutGoodsResult>>() {
                    @Override
                    public void onSuccess(@NonNull ListResp<AboutGoodsResult> resp) {
                        mRootView.showAboutGoods(resp.getList());
                    }
                });
    }

    /**
     * Called for type 0; it requests fetchAboutComments.
     */
    public void loadAboutMe(int page, int pageSize) {
        mModel.fetchAboutComments(page, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<AboutGoodsResult>>() {
                    @Override
                    public void onSuccess(@NonNull ListResp<AboutGoodsResult> resp) {
                        mRootView.showAboutGoods(resp.getList());
                    }
                });
    }

    public void follow(int userId) {
        mModel.followUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 10) {
                    @Override
                    public void onSuccess(@NonNull Integer code) {
                        mRootView.showMessage("\u5173\u6ce8\u6210\u529f");
                    }
                });
    }

    public void unfollow(int userId) {
        mModel.unfollowUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 11) {
                    @Override
                    public void onSuccess(@NonNull Integer code) {
                        mRootView.showMessage("\u53d6\u6d88\u6210\u529f");
                    }
                });
    }

}
