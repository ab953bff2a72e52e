/*
 * Backs the household screens through MyHouseApiService: adding and deleting members, loading a
 * house's members, the user's houses and a page of their activities. Only addMember serializes a
 * body, using the Gson made in the constructor and getRequestBody; the other calls pass ids or
 * page values directly. Because onDestroy nulls gson, addMember must not be called after it, while
 * the other calls do not depend on gson.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IMyHouseModel;
import com.caldalia.android.ufamily.core.model.api.service.MyHouseApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.HomeNoticeBoardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.MemberAddRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyActiveEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;

import java.util.List;

@ActivityScope
public class MyHouseModel extends BaseModel implements IMyHouseModel {
    Gson gson;
    Application application;

    public MyHouseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Built here so that addMember can serialize without any outside setup.
        gson = new Gson();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> addMember(MemberAddRequest memberAddRequest) {
        return mRepositoryManager.obtainRetrofitService(MyHouseApiService.class).addMember(getRequestBody(gson.toJson(memberAddRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<List<MyHouseMemberResult>>> loadMembers(int houseId) {
        return mRepositoryManager.obtainRetrofitService(MyHouseApiService.class).getMembers(houseId);
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> deleteMember(int memberId) {
        // Takes the member's id rather than a request object, so no JSON is built for deletion.
        return mRepositoryManager.obtainRetrofitService(MyHouseApiService.class).deleteMember(memberId);
    }

    @Override
    public h.a.o_2<BaseObjResp<List<MyHouseResult>>> loadHouses() {
        return mRepositoryManager.obtainRetrofitService(MyHouseApiService.class).getHouses();
    }

    @Override
    public h.a.o_2<BaseListResp<MyActiveEntity>> loadActivities(HomeNoticeBoardRequest request) {
        // Only pageNum and pageSize are read from the request, and any other fields it carries are
        // not sent. The request must be non-null, or the first getter call throws.
        return mRepositoryManager.obtainRetrofitService(MyHouseApiService.class).getMyActivities(request.getPageNum(), request.getPageSize());
    }
}
