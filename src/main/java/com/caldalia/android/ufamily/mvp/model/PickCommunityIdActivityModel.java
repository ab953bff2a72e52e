/*
 * Supplies community lists for picking a community id, both from AppointmentService.
 * loadCommunities calls getCommunities with no arguments, and loadCommunitiesByArea passes one
 * area id. Neither builds a JSON body, so the gson and app fields are never read, and onDestroy
 * only defers to BaseModel.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IPickCommunityIdActivityModel;
import com.caldalia.android.ufamily.core.model.api.service.AppointmentService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyCommunityResult;

import java.util.List;

@ActivityScope
public class PickCommunityIdActivityModel extends BaseModel implements IPickCommunityIdActivityModel {
    Gson gson;
    Application app;

    public PickCommunityIdActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public h.a.o_2<BaseObjResp<List<MyCommunityResult>>> loadCommunities() {
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).getCommunities();
    }

    @Override
    public h.a.o_2<BaseObjResp<List<MyCommunityResult>>> loadCommunitiesByArea(int areaId) {
        // areaId is passed through without any check. Both methods return the same result type, so
        // callers can handle either list the same way.
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).getCommunitiesByArea(areaId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
