/*
 * Lets the user bind a housekeeper, list housekeepers, place and list service orders, and file
 * complaints, all through HousekeeperApi. Each method fetches the service from the repository
 * manager and returns the composed Observable without subscribing to it. Data-bearing results pass
 * through RxTransformers.extractData and acknowledgements through checkCode. Both JSON bodies are
 * built with GsonUtils.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.HousekeeperApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.IKeeperModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class KeeperModel extends BaseModel implements IKeeperModel {

    public KeeperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> submitKeeper(Map<String, Object> map) {
        // The caller's map is serialized exactly as given, so its keys and values must already
        // match what bindHousekeeper expects.
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .bindHousekeeper(getRequestBody(GsonUtils.toJson(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<KeeperOrderResult>> getKeeperOrders(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .getHousekeeperOrderPage(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> createKeeperOrder(Integer keeperId, Integer serviceId, String appointTime, String remarks) {
        // The four arguments are renamed into the body's keys, for example keeperId 3 is sent as
        // housekeeperAccountId 3 and serviceId as housekeeperServiceId. appointTime and remarks
        // are strings sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("housekeeperAccountId", keeperId);
        map.put("housekeeperServiceId", serviceId);
        map.put("appointTime", appointTime);
        map.put("remarks", remarks);
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .addHousekeeperOrder(getRequestBody(GsonUtils.toJson(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<KeeperResult> getKeeperInfo() {
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .getUserHousekeeper()
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> addComplain(String complainContent, Integer keeperId) {
        // No JSON body is built here: the complaint text and keeper id go to addComplain as
        // separate arguments.
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .addComplain(complainContent, keeperId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<List<KeeperResult>> getKeeperList() {
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .listHousekeepers()
                .compose(RxTransformers.extractData());
    }

}
