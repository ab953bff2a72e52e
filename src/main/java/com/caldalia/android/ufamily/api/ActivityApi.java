/*
 * Declares Retrofit endpoints for banners and user activities, each returning an RxJava Observable
 * that sends its request when subscribed. Single objects and plain lists come back in BaseObjResp,
 * while paged listings use BaseListResp.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Path parameters such as type and id are put into the URL template, query parameters are
 * appended, and addActivity sends its caller-built RequestBody unchanged, so the caller sets its
 * content type. The paged queries take boxed Integer arguments, and Retrofit leaves a null query
 * value out of the URL, so a caller can skip a filter such as status or type. getActivityPage and
 * getActivityDetailPage call different paths with different filters, though both return
 * ActiveResult items.
 */
public interface ActivityApi {
    /**
     * Banner
     *
     * @return
     */
    @GET("/admin/app/banner/getBanner/{type}")
    Observable<BaseObjResp<List<NewBanner>>> getBanners(@Path(value = "type") int type);

    /**
     * 取消举报
     *
     * @param id
     * @return
     */
    @GET("/social/app/userActivity/cancelReport/{id}")
    Observable<BaseObjResp<Void>> cancelReport(@Path("id") int id);

    /**
     * 添加活动
     *
     * @param body
     * @return
     */
    @POST("/social/app/userActivity/addUserActivity")
    Observable<BaseObjResp<Void>> addActivity(@Body RequestBody body);

    /**
     * 查询活动列表
     *
     * @param page
     * @param pageSize
     * @param status
     * @return
     */
    @GET("/social/app/userActivity/page")
    Observable<BaseListResp<ActiveResult>> getActivityPage(@Query(value = "page") Integer page, @Query("pageSize") Integer pageSize, @Query("status") Integer status);

    /**
     * 分页查询活动
     *
     * @param page
     * @param pageSize
     * @param publisherType
     * @param status
     * @param type
     * @return
     */
    @GET("/social/app/activityDetail/page")
    Observable<BaseListResp<ActiveResult>> getActivityDetailPage(@Query(value = "page") Integer page, @Query("pageSize") Integer pageSize, @Query("publisherType") Integer publisherType, @Query("status") Integer status, @Query("type") Integer type);

    /**
     * 查询活动列表
     *
     * @param num
     * @param type
     * @return
     */
    @GET("/social/app/activityDetail/listHotActive")
    Observable<BaseObjResp<List<ActiveResult>>> listHotActivities(@Query(value = "num") int num, @Query(value = "type") int type);

    /**
     * 查询活动详情
     */
    @GET("/social/app/activityDetail/getActivityDetail/{id}")
    Observable<BaseObjResp<ActiveResult>> getActivityDetail(@Path("id") int id);
}
