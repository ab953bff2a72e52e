package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;

import m.f0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 反馈
 */
public interface FeedbackService {

    /**
     * The leading "/" resolves this path against the host root, not the base URL path.
     */
    @POST("/admin/app/feedBack/addSysFeedback")
    j.a.l_2<BaseObjResp<Integer>> addFeedback(@Body f0 bodys);

}
