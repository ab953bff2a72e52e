package com.caldalia.android.ufamily.core.model.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.ShopBaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopBaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The native shop. The paths follow the style of the tree's other modules (/order/app/...,
 * /estate/app/...). The product calls answer in the shop's errno/errmsg shape (the Shop*Resp
 * responses), the order calls in the code/msg shape.
 */
public interface ShopApiService {
    /** 热门商品 (one page) */
    @GET("/mall/app/goods/hotList")
    Observable<ShopBaseListResp<ShopHotResult>> getShopHotList(@Query("page") int page,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("communityId") int communityId);

    /** 申请退款 */
    @GET("/order/app/shopOrder/refund")
    Observable<BaseObjResp<Object>> deleteShopItem(@Query("id") int id);

    /** 商城订单 */
    @GET("/order/app/shopOrder/list")
    Observable<BaseObjResp<List<OrderResult>>> getOrders();

    /** 一级分类 */
    @GET("/mall/app/category/firstList")
    Observable<ShopBaseObjResp<List<ShopFirstTypeResult>>> getShopFirstTypes(@Query("communityId") int communityId);

    /** 商家入驻申请 (remark, sysCommunityId, type, name, phone) */
    @POST("/mall/app/shopApply/addShopApply")
    Observable<BaseObjResp<Object>> submitShopOrder(@Body RequestBody body);
}
