/*
 * Fetches the community notice board. loadNoticeBoard turns a HomeNoticeBoardRequest into JSON
 * with the gson field and wraps that JSON through getRequestBody. It then hands the body to an
 * AppointmentService obtained from the repository manager. onDestroy clears gson, so gson must
 * hold an instance when a request is made, and requests must come before onDestroy.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.ICommunityNoticeModel;
import com.caldalia.android.ufamily.core.model.api.service.AppointmentService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.HomeNoticeBoardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeNoticeEntity;

@ActivityScope
public class CommunityNoticeModel extends BaseModel implements ICommunityNoticeModel {
    Gson gson;
    Application application;

    public CommunityNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
    }

    @Override
    public h.a.o_2<BaseListResp<HomeNoticeEntity>> loadNoticeBoard(HomeNoticeBoardRequest request) {
        // The service is looked up on each call rather than kept in a field, and the whole request
        // object is serialized as the body.
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).getNoticeBoard(getRequestBody(gson.toJson(request)));
    }
}
