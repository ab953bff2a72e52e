/*
 * Declares one Retrofit endpoint that posts a prepared request body to create a housekeeper order
 * and returns a wrapped string response.
 */
package com.caldalia.android.ufamily.mvp.xl.page.keeper.ui

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface HousekeeperOrderApi {
    @POST("/order/app/housekeeperOrder/addHousekeeperOrder")
    fun addOrder(@Body body: RequestBody): Call<BaseResp<String>>
}
