/*
 * Wraps the shop endpoints of ShopApiService: paging hot items, deleting an item, listing orders,
 * loading first-level types for an app id and submitting an order. Unlike the other models, it
 * keeps no Gson field. submitShopOrder serializes its map with the static GsonUtils.toJson, so no
 * method depends on a field that onDestroy clears, and the class has no onDestroy override.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IFavShopModel;
import com.caldalia.android.ufamily.core.model.api.service.ShopApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopBaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopBaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class ShopModel extends BaseModel implements IFavShopModel {

    public ShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShopBaseListResp<ShopHotResult>> loadShopHotList(int pageIndex, int pageSize, int id) {
        // pageIndex, pageSize and id go through in that order to match the service method's
        // parameters, with no range check here.
        return mRepositoryManager.obtainRetrofitService(ShopApiService.class).getShopHotList(pageIndex, pageSize, id);
    }

    @Override
    public Observable<BaseObjResp<Object>> deleteShopItem(int id) {
        return mRepositoryManager.obtainRetrofitService(ShopApiService.class).deleteShopItem(id);
    }

    @Override
    public Observable<BaseObjResp<List<OrderResult>>> loadOrders() {
        return mRepositoryManager.obtainRetrofitService(ShopApiService.class).getOrders();
    }

    @Override
    public Observable<ShopBaseObjResp<List<ShopFirstTypeResult>>> loadShopFirstTypes(int appId) {
        return mRepositoryManager.obtainRetrofitService(ShopApiService.class).getShopFirstTypes(appId);
    }

    @Override
    public Observable<BaseObjResp<Object>> submitShopOrder(Map<String, Object> params) {
        // Each map entry becomes a JSON property, so the keys must be the names the server
        // expects. For example, a map holding count mapped to 2 is sent as a JSON object whose
        // count is 2.
        return mRepositoryManager.obtainRetrofitService(ShopApiService.class).submitShopOrder(getRequestBody(GsonUtils.toJson(params)));
    }
}
