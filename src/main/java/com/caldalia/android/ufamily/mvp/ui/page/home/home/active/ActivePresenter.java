/*
 * Presenter for the activity screens, working on the model and view held by BasePresenter. Each
 * method starts one model request, applies the shared scheduler transformer and binds it to the
 * view's lifecycle. A BaseObserver built with the shared RxErrorHandler and the view then receives
 * the result, and only onSuccess is overridden here. List results are unwrapped from ListResp
 * before reaching showActives. Enrolment and cancellation show loading on subscribe and hide it on
 * success.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.FragmentScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.ActiveParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ActivePresenter extends BasePresenter<ActiveModel, ActiveView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ActivePresenter(ActiveModel model, ActiveView rootView) {
        super(model, rootView);
    }

    /**
     * 小区活动详情
     **/
    public void loadActiveDetail(int id) {
        // The detail goes to showActiveDetail first, then loading is hidden.
        mModel.getActiveDetail(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ActiveResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ActiveResult communityActiveDTO) {
                        mRootView.showActiveDetail(communityActiveDTO);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 小区活动推荐
     **/
    public void loadActives(ActiveParams params) {
        // Only resp.getList() is handed to showActives. Whether it is appended or replaces the
        // list is decided by the view's own state, not here.
        mModel.getActives(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<ActiveResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<ActiveResult> resp) {
                        mRootView.showActives(resp.getList());
                    }
                });
    }

    /**
     * Delivers results the same way as loadActives, but takes page number and size as plain
     * arguments instead of an ActiveParams.
     */
    public void loadActivesByPage(int current, int pageSize) {
        mModel.getActivesByPage(current, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<ActiveResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<ActiveResult> activityResults) {
                        mRootView.showActives(activityResults.getList());
                    }
                });
    }

    /**
     * Shaped as a Consumer of Disposable so it can be passed to doOnSubscribe. The disposable
     * itself is ignored.
     */
    private void showEnrollLoading(Disposable d) throws Exception{
        mRootView.showLoading();
    }

    private void showQuitLoading(Disposable d) throws Exception{
        mRootView.showLoading();
    }

    /**
     * 报名活动
     * @param activityId 活动ID
     */
    public void enrollActive(int activityId) {
        // Loading shows as soon as the request is subscribed and is hidden in onSuccess. No list
        // count changes here.
        mModel.enrollActive(activityId)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe(this::showEnrollLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
            @Override
            public void onSuccess(@NonNull Integer o) {
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 退出活动
     * @param activityId 活动ID
     */
    public void quitActive(int activityId) {
        // Mirrors enrollActive but calls cancelEnroll. On success only loading is hidden, so any
        // card's join count is left unchanged here.
        mModel.cancelEnroll(activityId)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe(this::showQuitLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer o) {
                        mRootView.hideLoading();
                    }
                });
    }
}
