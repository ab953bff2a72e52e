/*
 * Declares a Retrofit GET endpoint whose Call yields a BaseResp wrapping a String; callers must
 * execute or enqueue it.
 */
package com.caldalia.android.ufamily.mvp.xl.api

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import retrofit2.Call
import retrofit2.http.GET

interface TokenApi {

    @GET("/order/common/getQiNiuToken")
    fun getQiNiuToken(): Call<BaseResp<String>>

}
