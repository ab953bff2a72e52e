/*
 * Declares Retrofit endpoints for housekeepers: listing and binding them, filing complaints, and
 * paging or placing housekeeper orders. Most methods return RxJava Observables, and one gives a
 * Call for the same lookup as another.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * addComplain is a POST with no body: it sends the complaint text and the keeper id as query
 * values, so Retrofit URL-encodes the text into the URL. getUserHousekeeper and
 * getUserHousekeeperSync call the same path. The Sync variant returns a Call, which the caller
 * runs with execute, blocking the calling thread, or with enqueue. The order calls use the order
 * service path, and the others use the admin path.
 */
public interface HousekeeperApi {
    /**
     * 添加管家投诉
     *
     * @param complainContent
     * @param houseKeeperAccountId
     * @return
     */
    @POST("/admin/app/houseKeeperComplain/addComplain")
    Observable<BaseObjResp<Integer>> addComplain(@Query(value = "complainContent") String complainContent, @Query(value = "houseKeeperAccountId") Integer houseKeeperAccountId);

    /**
     * 查询小区所有管家
     *
     * @return
     */
    @GET("/admin/app/housekeeper/listHousekeeper")
    Observable<BaseObjResp<List<KeeperResult>>> listHousekeepers();

    /**
     * 查询管家订单分页
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/order/app/housekeeperOrder/page")
    Observable<BaseListResp<KeeperOrderResult>> getHousekeeperOrderPage(@Query(value = "page") Integer page, @Query(value = "pageSize") Integer pageSize);

    /**
     * 发起预约
     *
     * @param body
     * @return
     */
    @POST("/order/app/housekeeperOrder/addHousekeeperOrder")
    Observable<BaseObjResp<Integer>> addHousekeeperOrder(@Body RequestBody body);

    /**
     * 绑定管家
     *
     * @return
     */
    @POST("/admin/app/housekeeper/bindHousekeeper")
    Observable<BaseObjResp<Integer>> bindHousekeeper(@Body RequestBody body);

    /**
     * 查询用户管家
     *
     * @return
     */
    @GET("/admin/app/housekeeper/getUserHousekeeper")
    Observable<BaseObjResp<KeeperResult>> getUserHousekeeper();

    /**
     * 查询用户管家(同步请求)
     *
     * @return
     */
    @GET("/admin/app/housekeeper/getUserHousekeeper")
    Call<BaseObjResp<KeeperResult>> getUserHousekeeperSync();
}
