/*
 * Loads the home services list with ILiveServiceModel and tells LiveServiceView to show it.
 * loadServices runs the request on Schedulers.io, calls showLoading at subscription, switches to
 * the Android main thread, and unwraps the payload with extractData. On success the entities are
 * appended to the services field. The view is then told to show services and hide the indicator.
 * showServices takes no argument, so the fetched data lives only in the services field. onDestroy
 * clears errorHandler after the base teardown.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.ILiveServiceModel;
import com.caldalia.android.ufamily.core.contract.LiveServiceView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LiveServicePresenter extends BasePresenter<ILiveServiceModel, LiveServiceView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Filled only by appending in loadServices and never cleared here, so a second load keeps the
     * entries from the first alongside the new ones.
     */
    List<HomeServiceEntity> services;

    public LiveServicePresenter(ILiveServiceModel model, LiveServiceView rootView) {
        super(model, rootView);
    }


    /**
     * Base teardown first, then the handler reference is dropped, so any later observer would
     * receive null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * doOnSubscribe triggers showLoading as soon as the chain is subscribed, before any data
     * arrives or the switch to the main thread happens.
     */
    public void loadServices() {
        mModel.loadServices()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<List<HomeServiceEntity>>(errorHandler, mRootView) {

                    @Override
                    public void onSuccess(@NonNull List<HomeServiceEntity> homeServiceEntities) {
                        // Adds rather than replaces, then calls showServices and hideLoading in
                        // that order.
                        services.addAll(homeServiceEntities);
                        mRootView.showServices();
                        mRootView.hideLoading();
                    }
                });
    }

}
