/*
 * Sends a finished post to the model, or first fetches an upload token and hands the media to
 * UploadSubscriber. UploadSubscriber uploads the media and then calls publishDynamic on this same
 * presenter, so both paths end in one publish call. Each stream is bound to the view's lifecycle
 * and reports failures through a BaseObserver built with the injected error handler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicPubParams;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DynamicPublishPresenter extends BasePresenter<IDynamicModel, DynamicBaseView> {
    /**
     * This is set after construction by DynamicPublishPresenter_MembersInjector, which the
     * factory's get() calls. It is passed to every observer this presenter subscribes.
     */
    RxErrorHandler errorHandler;

    public DynamicPublishPresenter(IDynamicModel model, DynamicBaseView rootView) {
        super(model, rootView);
    }

    /**
     * It takes the Disposable only so it fits the consumer that doOnSubscribe expects.
     */
    private void showPublishLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("\u6b63\u5728\u53d1\u5e03...");
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }


    private void showProcessingLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("\u6b63\u5728\u5904\u7406...");
    }

    /**
     * 发布动态
     */
    public void publishDynamic(DynamicPubParams params) {
        // doFinally runs on success, on error and on disposal, so the loading is hidden even when
        // the lifecycle binding cuts the request off. The 1 given to BaseObserver is the same
        // value the report flow passes and that ReportCardFragment.onTaskSuccess tests for.
        mModel.publishDynamic(params)
                .doOnSubscribe(disposable -> showPublishLoading(disposable))
                .doFinally(() -> hideLoading())
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer status) {
                        // The returned Integer is not inspected, so any successful response counts
                        // as published.
                        LogUtils.d("\u53d1\u5e03\u6210\u529f");
                        DynamicPublishPresenter.this.mRootView.showMessage("\u53d1\u5e03\u6210\u529f");
                    }
                });

    }


    /**
     * 上传图片或视频后发布动态
     */
    public void uploadImagesAndPublish(DynamicPubParams params, List<String> mediaPathList, boolean isVideo) {
        // Only the token request shows the processing indicator. Here it is hidden if the token
        // request fails, and UploadSubscriber hides it if an upload fails. The doFinally in
        // publishDynamic hides the view's loading once the publish that follows has finished.
        mModel.fetchUploadToken()
                .doOnSubscribe(disposable -> showProcessingLoading(disposable))
                .compose(RxTransformers.applySchedulers())
                .doOnError(throwable -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new UploadSubscriber(this,errorHandler, mRootView, isVideo, params, mediaPathList));
    }
}
