/*
 * Joins, leaves and loads a single activity through AppointmentService. Joining and leaving
 * serialize an EventRequest with the gson field and send it through getRequestBody. Loading the
 * detail passes the id straight to the service without building JSON. onDestroy nulls gson, so
 * joinEvent and leaveEvent only work before it, while loadEventDetail never touches gson.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IEventDetailModel;
import com.caldalia.android.ufamily.core.model.api.service.AppointmentService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.EventRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeActiveEntity;

public class EventDetailModel extends BaseModel implements IEventDetailModel {
    /**
     * Created with the object, unlike most of the other models here, so the JSON calls work
     * without outside setup.
     */
    Gson gson = new Gson();
    Application application;

    public EventDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> joinEvent(EventRequest eventRequest) {
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).joinEvent(getRequestBody(gson.toJson(eventRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> leaveEvent(EventRequest eventRequest) {
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).leaveEvent(getRequestBody(gson.toJson(eventRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<HomeActiveEntity>> loadEventDetail(int activityId) {
        return mRepositoryManager.obtainRetrofitService(AppointmentService.class).getEventDetail(activityId);
    }
}
