/*
 * Loads the communities a user can pick from, either by a community id or as the user's own list,
 * and keeps them in the shared communities list. Both loads use the same Rx chain and the same
 * success step: the list is cleared, refilled with the new results, and the view's loading state
 * is hidden, so whichever response arrives last decides the contents.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.MvpView;
import com.caldalia.android.ufamily.core.contract.PickCommunityIdActivityModelContract;
import com.caldalia.android.ufamily.core.http.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.http.transformer.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyCommunityResult;

import h.a.j0.b;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 选择社区界面逻辑
 */
@ActivityScope
public class PickCommunityIdPresenter extends BasePresenter<PickCommunityIdActivityModelContract, MvpView> {
    /**
     * Passed to each observer, and set to null in onDestroy after the base cleanup, so loads
     * belong between creation and destruction of this presenter.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Filled in place with clear and addAll rather than reassigned, so any holder of this list
     * object sees each new result.
     */
    List<MyCommunityResult> communities;

    public PickCommunityIdPresenter(PickCommunityIdActivityModelContract model, MvpView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 根据ID加载社区列表
     *
     * @param communityId
     */
    public void loadCommunitiesById(String communityId) {
        // communityId must be a decimal integer string: "42" becomes 42, while null or "abc" makes
        // Integer.parseInt throw NumberFormatException here, before any request is made.
        mModel.getCommunitiesById(Integer.parseInt(communityId))
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<List<MyCommunityResult>>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<List<MyCommunityResult>>handleResult())
                .subscribe(new ResponseObserver<List<MyCommunityResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<MyCommunityResult> myFamilys) {
                        // Clearing before addAll replaces rather than appends, so repeated loads
                        // never duplicate entries, and an empty response leaves the list empty.
                        communities.clear();
                        communities.addAll(myFamilys);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 加载我的社区列表
     */
    public void loadMyCommunities() {
        mModel.getMyCommunities()
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<List<MyCommunityResult>>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<List<MyCommunityResult>>handleResult())
                .subscribe(new ResponseObserver<List<MyCommunityResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<MyCommunityResult> myFamilys) {
                        // Same replace step as in loadCommunitiesById, so the two loads overwrite
                        // each other's results in the one shared list.
                        communities.clear();
                        communities.addAll(myFamilys);
                        mRootView.hideLoading();
                    }
                });
    }
}
