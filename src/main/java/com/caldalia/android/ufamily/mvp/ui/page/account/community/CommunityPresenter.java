/*
 * Runs the community screen's three requests through the account model: keyword search, nearby
 * lookup by coordinates, and saving a chosen community. Each chain applies the shared
 * RxTransformers schedulers and binds to the view's lifecycle, so it stops with the screen. Each
 * chain reports results or errors through a BaseObserver built with the injected errorHandler.
 * Search and nearby results both go to the view's showCommunities, while the save writes the
 * choice into the app's stored user info.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.CommunityView;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CommunityPresenter extends BasePresenter<IAccountModel, CommunityView> {
    /**
     * Set by CommunityPresenterMembersInjector after construction, which is why it is
     * package-private and still null inside the constructor.
     */
    RxErrorHandler errorHandler;

    public CommunityPresenter(CommunityView view) {
        super(view);
    }

    /**
     * The loading message appears when the chain is subscribed, before the request runs. An empty
     * keyword, such as a blank search box after trimming, is still sent as is.
     */
    public void searchCommunity(String keywords) {
        mModel.searchCommunity(keywords)
                .doOnSubscribe(this::showSearchLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<CommunityResult>>(errorHandler, mRootView) {

                    @Override
                    public void onSuccess(@NonNull ListResp<CommunityResult> resp) {
                        mRootView.showCommunities(resp.getList());
                    }
                });
    }

    /**
     * 搜索附近的小区
     */
    public void loadNearbyCommunities(double latitude, double longitude) {
        // Unlike search, this shows no loading message itself. Both callers in
        // CommunityUpdateActivity show one first, and showCommunities hides it.
        mModel.getNearbyCommunities(latitude, longitude)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<CommunityResult>>(errorHandler, mRootView) {

                    @Override
                    public void onSuccess(@NonNull ListResp<CommunityResult> resp) {
                        mRootView.showCommunities(resp.getList());
                    }
                });
    }

    private void showSearchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在搜索...");
    }

    /**
     * Sends getMessageCount for the chosen community and stores the id and name as the user's last
     * community only if that request succeeds. The extra 3 passed to the observer matches the
     * value CommunityUpdateActivity.onTaskSuccess checks.
     */
    public void updateLastCommunity(int communityId, String communityName) {
        mModel.getMessageCount(communityId)
                .doOnSubscribe(this::showUpdateLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 3) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // Reads, changes and writes back the whole stored UserResult through
                        // saveUserInfo, so its other fields keep their saved values.
                        UserResult userResult = MyApplication.getInstance().getUserInfo();
                        userResult.setLastCommunityId(communityId);
                        userResult.setLastCommunityName(communityName);
                        MyApplication.getInstance().saveUserInfo(userResult);
                    }
                });
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在更新...");
    }
}
