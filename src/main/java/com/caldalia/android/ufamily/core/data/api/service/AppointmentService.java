package com.caldalia.android.ufamily.core.data.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.bean.StaffInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Home services, their staff and staff appointments. The paths follow the style of the tree's
 * other modules (/gds/app/... as the decoration appointments in EstateService).
 */
public interface AppointmentService {
    /** 服务类型下的员工 (StoreListRequest) */
    @POST("/gds/app/storeEmployee/pageByService")
    Observable<BaseListResp<StaffListResult>> requestStoreList(@Body RequestBody body);

    /** 员工列表 (StoreStaffRequest: the sort) */
    @POST("/gds/app/storeEmployee/page")
    Observable<BaseListResp<StaffListResult>> requestStoreStaffList(@Body RequestBody body);

    /** 家政服务类型 */
    @GET("/gds/app/homeService/list")
    Observable<BaseObjResp<List<HomeServiceEntity>>> requestHomeServiceList();

    /** 提交预约需求 (AppointmentDemandRequest) */
    @POST("/gds/app/appointmentDemand/add")
    Observable<BaseObjResp<Object>> submitAppointmentDemand(@Body RequestBody body);

    /** 员工评价 (StaffCommentRequest: storeemployeeId, pageNum) */
    @POST("/gds/app/storeEmployee/commentPage")
    Observable<BaseListResp<StaffCommentResult>> getStaffComments(@Body RequestBody body);

    /** 员工详情 */
    @GET("/gds/app/storeEmployee/detail")
    Observable<BaseObjResp<StaffInfoResult>> getStaffDetail(@Query("id") String id);
}
