/*
 * Declares a Retrofit call that fetches an upload token string in BaseObjResp.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface QiniuTokenApi {
    /**
     * 获取上传凭证
     */
    @GET("/social/common/getQiNiuToken")
    Observable<BaseObjResp<String>> getQiniuToken();
}
