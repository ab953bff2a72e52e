package com.caldalia.android.ufamily.core.data.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The user's collections and addresses. The address path is next to HouseApi's
 * (/admin/app/userAddress/...), the collection paths follow the same style.
 */
public interface MyHouseApiService {
    /** 收藏 (CollectionRequest: favoriteId, type) */
    @POST("/admin/app/userFavorite/add")
    Observable<BaseObjResp<Object>> addCollection(@Body RequestBody body);

    /** 取消收藏 (CollectionRequest: favoriteId, type) */
    @POST("/admin/app/userFavorite/remove")
    Observable<BaseObjResp<Object>> removeCollection(@Body RequestBody body);

    /** 收货地址列表 */
    @GET("/admin/app/userAddress/list")
    Observable<BaseObjResp<List<MyAddressResult>>> requestMyAddress();
}
