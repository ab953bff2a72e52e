/*
 * Requests one notice-board listing described by a HomeNoticeBoardRequest and shows the resulting
 * ListResp of HomeNoticeEntity on CommunityNoticeView. loadNotices forwards the request body to
 * the model and binds the stream to the view lifecycle. Where other presenters list their
 * schedulers inline, it uses the shared RxTransformers.applySchedulers transformer, then unwraps
 * with handleResult. The result goes to a ResponseObserver built with errorHandler and the view.
 * onDestroy clears errorHandler after the base teardown.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.CommunityNoticeModel;
import com.caldalia.android.ufamily.core.contract.CommunityNoticeView;
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.net.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.HomeNoticeBoardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeNoticeEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CommunityNoticePresenter extends BasePresenter<CommunityNoticeModel, CommunityNoticeView> {
    /**
     * Handed to the observer in loadNotices and nulled in onDestroy; a loadNotices call after
     * teardown would pass null to the observer.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public CommunityNoticePresenter(CommunityNoticeModel model, CommunityNoticeView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The body reaches the model untouched, and the lifecycle binding is composed before
     * applySchedulers and handleResult, so it sits upstream of both.
     */
    public void loadNotices(HomeNoticeBoardRequest body) {
        ((CommunityNoticeModel) mModel).getNotices(body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribe(new ResponseObserver<ListResp<HomeNoticeEntity>>(errorHandler, mRootView) {

                    // The view gets the whole ListResp wrapper, not just getList(), so any other
                    // fields it carries reach the view as well.
                    @Override
                    public void onResult(@NonNull ListResp<HomeNoticeEntity> entity) {
                        ((CommunityNoticeView) mRootView).showNotices(entity);
                    }
                });

    }
}
