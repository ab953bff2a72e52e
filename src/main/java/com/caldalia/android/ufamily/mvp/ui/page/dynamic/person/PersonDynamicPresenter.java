/*
 * Runs the person page's requests against IDynamicModel for a UserDynamicView. Each request is an
 * Rx chain that applies the shared schedulers, binds to the view's lifecycle and reports errors
 * through BaseObserver with the injected RxErrorHandler. loadDynamicList and loadUserInfo pass
 * results back through showDynamics and showUserInfo. Three action methods show a loading message
 * on subscribe and hide it in doFinally. Changing the background takes two steps: uploadBackImage
 * gets a token and uploads the file, then updateBackImage saves the resulting URL on the server
 * and in the cached user.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.UserInfoParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.helper.UserHelper;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.utils.upload.MediaItem;
import com.caldalia.android.ufamily.utils.upload.UploadHelper;
import com.caldalia.android.ufamily.utils.upload.UploadListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class PersonDynamicPresenter extends BasePresenter<IDynamicModel, UserDynamicView> {

    /**
     * Filled in by member injection after construction, not by the constructor; every observer
     * here receives it.
     */
    RxErrorHandler errorHandler;

    public PersonDynamicPresenter(IDynamicModel model, UserDynamicView rootView) {
        super(model, rootView);
    }


    /**
     * The unused Disposable parameter lets this method serve as doOnSubscribe's Consumer.
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * doFinally hides the loading message after success, error or disposal. The trailing int
     * passed to BaseObserver tags this request; the tags are 10, 11, 12 and 1 across the methods.
     */
    public void deleteDynamic(int id) {
        mModel.followUser(id).doOnSubscribe(this::showDeleteLoading)
                .doFinally(this::hideDeleteLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 10) {
                    @Override
                    public void onSuccess(@NonNull Integer aBoolean) {

                    }
                });
    }

    private void showBlockLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideBlockLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void blockDynamicUser(int id) {
        // Passes two true flags to updateDynamicState and reports success to the view.
        mModel.updateDynamicState(id, true, true)
                .doOnSubscribe(this::showBlockLoading)
                .doFinally(this::hideBlockLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 12) {
                    @Override
                    public void onSuccess(@NonNull Integer v) {
                        mRootView.showMessage("已屏蔽");
                        // Broadcasts HomeEvent(3); PersonDynamicFragment handles only code 2, so
                        // other subscribers must react to this one.
                        EventBus.getDefault().post(new HomeEvent(3));
                    }
                });
    }


    private void showReportLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideReportLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void reportDynamic(int id) {
        mModel.unfollowUser(id)
                .doOnSubscribe(this::showReportLoading)
                .doFinally(this::hideReportLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 11) {
                    @Override
                    public void onSuccess(@NonNull Integer v) {

                    }
                });
    }



    /**
     * Shows no loading message and forwards the result straight to showUserInfo.
     */
    public void loadUserInfo(int userId) {
        mModel.fetchUserInfo(userId).compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<UserResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull UserResult v) {
                        mRootView.showUserInfo(v);
                    }
                });
    }

    /**
     * startId 0 asks for the first page; otherwise it is the last loaded post id. The list inside
     * the response goes to showDynamics unchanged.
     */
    public void loadDynamicList(int startId, int pageSize, int userId) {
        DynamicListParams params = new DynamicListParams();
        params.setPageSize(pageSize);
        params.setStartId(startId);
        params.setUserId(userId);
        mModel.fetchDynamicList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<DynamicResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<DynamicResult> v) {
                        mRootView.showDynamics(v.getList());
                    }
                });
    }


    /**
     * Only after the server accepts the change is the cached user updated and saved through
     * MyApplication, so later reads from UserHelper see the new background.
     */
    public void updateBackImage(String backImg) {
        UserInfoParams params = new UserInfoParams();
        params.setBackImg(backImg);
        mModel.updateUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer v) {
                        UserResult user = UserHelper.getUserResult();
                        user.setBackImg(backImg);
                        MyApplication.getInstance().saveUserInfo(user);
                    }
                });
    }

    /**
     * Fetches an upload token, then uploads the file with type 0. Each onUploaded result chains
     * into updateBackImage with the normal URL; onAllUploaded and onError are empty.
     */
    public void uploadBackImage(String path) {
        mModel.fetchUploadToken()
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<String>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull String token) {
                        UploadHelper.getInstance().uploadWithType(path, token, 0, new UploadListener() {
                            @Override
                            public void onUploaded(MediaItem item) {
                                updateBackImage(item.getNormalUrl());
                            }

                            @Override
                            public void onAllUploaded(List<MediaItem> list) {

                            }

                            @Override
                            public void onError(int errorCode, String msg) {

                            }
                        });
                    }
                });
    }
}
