package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreStaffRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Home services and their staff (HouseKeepModel): the services, a service's staff by page, a
 * staff list in a chosen sort.
 */
public interface HouseKeepModelContract extends IModel {
    Observable<BaseListResp<StaffListResult>> storeStaffList(StoreListRequest request);

    Observable<BaseListResp<StaffListResult>> staffList(StoreStaffRequest request);

    Observable<BaseObjResp<List<HomeServiceEntity>>> homeServices();
}
