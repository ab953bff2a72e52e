/*
 * Declares one Retrofit endpoint that posts a caller-built feedback body and emits the server's
 * integer result wrapped in BaseObjResp.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 反馈
 */
public interface FeedbackService {

    @POST("/admin/app/feedBack/addSysFeedback")
    io.reactivex.Observable<BaseObjResp<Integer>> addFeedback(@Body RequestBody bodys);

}
