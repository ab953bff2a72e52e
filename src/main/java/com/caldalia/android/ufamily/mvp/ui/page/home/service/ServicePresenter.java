/*
 * Loads everything the service page needs in one step by zipping three model requests (community
 * status, device type and service groups) into a ServiceHelperResult. It passes that result to the
 * view's showServiceHelper on success, after applying the shared scheduler transformer.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceHelperView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHelperResult;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 服务助手Presenter.
 */
public class ServicePresenter extends BasePresenter<CommunityModel, ServiceHelperView> {

    RxErrorHandler errorHandler;

    public ServicePresenter(CommunityModel model, ServiceHelperView view) {
        super(model, view);
    }

    public void loadServiceHelper(Integer type) {
        // zip emits one combined result only after all three sources have emitted; if any source
        // errors, the combined stream errors and showServiceHelper is not called. The type
        // argument is only passed to getDeviceType, and ServiceFragment passes the user's last
        // community id here.
        Observable.zip(mModel.getCommunityStatus(),
                mModel.getDeviceType(type),
                mModel.getServiceGroups(), ServiceHelperResult::new)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<ServiceHelperResult>() {
                    @Override
                    public void onSuccess(@NonNull ServiceHelperResult result) {
                        mRootView.showServiceHelper(result);
                    }
                });
    }


}
