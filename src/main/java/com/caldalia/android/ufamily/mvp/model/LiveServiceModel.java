/*
 * Loads the list of home services. loadServices asks the repository manager for the
 * AppointmentService from the core.data package and returns its requestHomeServiceList stream
 * unchanged. No request body is built, so the gson and application fields play no part, and
 * onDestroy leaves them as they are.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.ILiveServiceModel;
import com.caldalia.android.ufamily.core.data.api.service.AppointmentService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;

import java.util.List;

/**
 * ActivityScope lets the injector share one instance within an activity's component.
 */
@ActivityScope
public class LiveServiceModel extends BaseModel implements ILiveServiceModel {
    Gson gson;
    Application application;

    public LiveServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<List<HomeServiceEntity>>> loadServices() {
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).requestHomeServiceList();
    }
}
