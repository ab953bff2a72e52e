/*
 * Declares Retrofit endpoints for switching, finding and describing a community, with results
 * wrapped in BaseObjResp or, for paged lists, BaseListResp.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * changeCommunity is a PUT whose only input is the id placed in the URL path. The nearby lookup
 * sends latitude and longitude as double query values. The name search and the nearby lookup both
 * take a pageSize but no page number. getCommunityIntroduction takes a boxed commId, which
 * Retrofit drops from the query when it is null.
 */
public interface CommunityApi {
    /**
     * 切换小区
     *
     * @param communityId
     * @return
     */
    @PUT("/admin/app/userAccount/changeCommunity/{communityId}")
    Observable<BaseObjResp<Void>> changeCommunity(@Path(value = "communityId") int communityId);

    /**
     * 获取附近的小区信息
     *
     * @param myLatitude
     * @param myLongitude
     * @param pageSize
     * @return
     */
    @GET("/admin/app/userAccount/getNearbyCommunty")
    Observable<BaseListResp<CommunityResult>> getNearbyCommunities(@Query("myLatitude") double myLatitude, @Query("myLongitude") double myLongitude, @Query("pageSize") int pageSize);

    /**
     * 获取小区列表
     *
     * @param communityName
     * @param pageSize
     * @return
     */
    @GET("/admin/app/userConmmunity/page")
    Observable<BaseListResp<CommunityResult>> getCommunityPage(@Query("communityName") String communityName, @Query("pageSize") int pageSize);

    /**
     * 获取小区介绍
     *
     * @param commId
     * @return
     */
    @GET("/estate/app/committee/communityIntroduction")
    Observable<BaseObjResp<CommunityInfoResult>> getCommunityIntroduction(@Query(value = "commId") Integer commId);
}
