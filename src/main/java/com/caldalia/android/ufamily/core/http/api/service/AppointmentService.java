package com.caldalia.android.ufamily.core.http.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreListResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Stores. The paths follow the style of the tree's other modules (/gds/app/...).
 */
public interface AppointmentService {
    /** 门店列表 (StoreListRequest) */
    @POST("/gds/app/store/page")
    Observable<BaseListResp<StoreListResult>> requestStoreList(@Body RequestBody body);

    /** 门店详情 */
    @GET("/gds/app/store/detail")
    Observable<BaseObjResp<StoreDetailResult>> requestStoreDetail(@Query("id") int id);
}
