package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.LiveServiceModel;
import com.caldalia.android.ufamily.core.contract.LiveServiceView;
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.net.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts life-service entries into services. showServices is then called with no arguments.
 */
@ActivityScope
public class LiveServicePresenter extends BasePresenter<LiveServiceModel, LiveServiceView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    List<HomeServiceEntity> services;

    public LiveServicePresenter(LiveServiceModel model, LiveServiceView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadServices() {
        ((LiveServiceModel) mModel).getServices()
                .subscribeOn(h.a.j0.b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> ((LiveServiceView) mRootView).showLoading())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleResult())
                .subscribe(new ResponseObserver<List<HomeServiceEntity>>(errorHandler, mRootView) {

                    @Override
                    public void onResult(@NonNull List<HomeServiceEntity> homeServiceEntities) {
                        // addAll appends, so a second loadServices keeps the earlier entries and
                        // adds the new ones after them. hideLoading is called only here, after
                        // showServices.
                        services.addAll(homeServiceEntities);
                        ((LiveServiceView) mRootView).showServices();
                        ((LiveServiceView) mRootView).hideLoading();
                    }
                });
    }

}
