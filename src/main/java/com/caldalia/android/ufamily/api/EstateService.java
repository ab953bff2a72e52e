/*
 * Declares the Retrofit endpoints for property-fee billing and payment, repair and complaint
 * tickets, decoration bookings and submissions, community articles and notices, service catalog
 * lookups and the owner check. Each method returns an RxJava Observable that makes its HTTP call
 * only when subscribed. The payload comes wrapped in BaseObjResp for single objects or
 * BaseListResp for lists. Paged lists share the page and pageSize query pair. Write operations
 * take an already serialized RequestBody, so the caller builds the JSON. Paths begin with a slash,
 * so Retrofit resolves them from the host of the base URL rather than appending them to any base
 * path.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityStatus;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DeviceTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Path parameters are substituted into the URL, so a null Integer passed to listPropertyFees fails
 * the request, while the int path parameters cannot be null. Query parameters typed Integer are
 * dropped from the URL when null, so getDecorationDetail(null) sends no id at all. Ids and counts
 * come back as BaseObjResp<Integer>, and payPropertyFee returns a loose Map<String, Object>, which
 * leaves key lookup to the caller. The /gds and /admin endpoints resolve against the same host as
 * the /estate ones for whatever Retrofit instance creates this interface.
 */
public interface EstateService {

    /**
     * 物业缴费
     *
     * @param type
     * @return
     */
    @GET("/estate/app/feebill/list/{type}")
    io.reactivex.Observable<BaseObjResp<List<PropertyFeeResult>>> listPropertyFees(@Path("type") Integer type);

    /**
     * 物业缴费
     */
    @POST("/estate/app/feebill/pay")
    io.reactivex.Observable<BaseObjResp<Map<String, Object>>> payPropertyFee(@Body RequestBody bodys);

    /**
     * 缴费记录
     *
     * @param bodys JSON {type, payTime}
     * @return
     */
    @POST("/estate/app/feebill/history")
    io.reactivex.Observable<BaseListResp<PayFeeResult>> listPayFeeRecords(@Body RequestBody bodys);

    /**
     * 报修列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/estate/app/estateRepair/page")
    io.reactivex.Observable<BaseListResp<RepairsResult>> listRepairs(@Query("page") Integer page,
                                                     @Query("pageSize") Integer pageSize);

    /**
     * 添加报修
     *
     * @param bodys
     * @return
     */
    @POST("/estate/app/estateRepair/addEstateRepair")
    io.reactivex.Observable<BaseObjResp<Integer>> addRepair(@Body RequestBody bodys);

    /**
     * 更新报修状态
     *
     * @param repairId
     * @return
     */
    @GET("/estate/app/estateRepair/updateStatus/{id}")
    io.reactivex.Observable<BaseObjResp<Integer>> updateRepairStatus(@Path("id") int repairId);

    /**
     * 更新报修评价
     *
     * @param bodys
     * @return
     */
    @POST("/estate/app/estateRepair/updateEvaluate")
    io.reactivex.Observable<BaseObjResp<Integer>> updateRepairEvaluate(@Body RequestBody bodys);

    /**
     * 投诉列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/estate/app/estateComplain/page")
    io.reactivex.Observable<BaseListResp<ComplainResult>> listComplains(@Query("page") Integer page,
                                                        @Query("pageSize") Integer pageSize);

    /**
     * 上传投诉
     *
     * @param bodys
     * @return
     */
    @POST("/estate/app/estateComplain/addEstateComplain")
    io.reactivex.Observable<BaseObjResp<Integer>> addComplain(@Body RequestBody bodys);

    /**
     * 装修预约列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/gds/app/decorationAppointment/page")
    io.reactivex.Observable<BaseListResp<GMAppointmentOrderResult>> listDecorationAppointments(@Query("page") Integer page,
                                                                               @Query("pageSize") Integer pageSize);

    /**
     * 装修提交列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/gds/app/liveDecoration/page")
    io.reactivex.Observable<BaseListResp<GMOrderResult>> listDecorations(@Query("page") Integer page,
                                                         @Query("pageSize") Integer pageSize);

    /**
     * 装修提交详情
     *
     * @param orderId
     * @return
     */
    @GET("/gds/app/liveDecoration/detail")
    io.reactivex.Observable<BaseObjResp<GMOrderDetailResult>> getDecorationDetail(@Query("id") Integer orderId);

    /**
     * 根据社区ID获取设备类型
     *
     * @param commId
     * @return
     */
    @GET("/estate/app/estateDevice/getDeviceType/{communityId}")
    io.reactivex.Observable<BaseObjResp<DeviceTypeResult>> getDeviceType(@Path("communityId") int commId);

    /**
     * 查询服务可选参数
     *
     * @param serviceId
     * @return
     */
    @GET("/admin/app/service/listAvailableParam/{serviceId}")
    io.reactivex.Observable<BaseObjResp<List<ServiceResult.ServiceInfo>>> listAvailableParams(@Path("serviceId") int serviceId);

    /**
     * 获取服务信息
     */
    @GET("/admin/app/service/getServiceInfo")
    io.reactivex.Observable<BaseObjResp<ServiceResult>> getServiceInfo(@Query("serviceId") Integer serviceId);

    /**
     * 社区资讯列表
     *
     * @param commId
     * @return
     */
    @GET("/estate/app/committee/communityArticleList")
    io.reactivex.Observable<BaseListResp<CommunityNewResult>> listCommunityArticles(@Query("commId") Integer commId);

    /**
     * 社区资讯未读数
     *
     * @param newsType
     * @return
     */
    @GET("/estate/app/committee/unreadCount")
    io.reactivex.Observable<BaseObjResp<Integer>> getUnreadCount(@Query("newsType") Integer newsType);

    /**
     * 获取服务分类
     *
     * @return
     */
    @GET("/admin/app/service/serviceClass")
    io.reactivex.Observable<BaseObjResp<List<ServiceGroupResult>>> listServiceClasses();

    /**
     * 社区通知列表
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/estate/app/estateNotice/page")
    io.reactivex.Observable<BaseListResp<CommunityNoticeResult>> listCommunityNotices(@Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 是否业主
     * @return
     */
    @GET("/admin/app/userAccount/whetherOwner")
    io.reactivex.Observable<BaseObjResp<CommunityStatus>> checkOwnerStatus();

}
