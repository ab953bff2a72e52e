/*
 * Declares the store calls, each returning an Observable of a response wrapper.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.CollectionRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreListResult;

import io.reactivex.Observable;

/**
 * Stores (StoreModel): a page of stores, a store's detail, collecting and uncollecting a store.
 */
public interface StoreModelContract extends IModel {
    /**
     * The list is paged through BaseListResp and filtered by StoreListRequest, the same request
     * type that HouseKeepModelContract.storeStaffList takes.
     */
    Observable<BaseListResp<StoreListResult>> loadStoreList(StoreListRequest request);

    /**
     * A store's detail is looked up by its int id.
     */
    Observable<BaseObjResp<StoreDetailResult>> getStoreDetail(int id);

    /**
     * Both collection calls take CollectionRequest, as AppointmentContract's do, and declare an
     * Object payload.
     */
    Observable<BaseObjResp<Object>> addCollection(CollectionRequest request);

    Observable<BaseObjResp<Object>> removeCollection(CollectionRequest request);
}
