package com.caldalia.android.ufamily.core.model.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The complaint and repair notice text. The path follows the estate module's others
 * (/estate/app/...).
 */
public interface ComplainApiService {
    /** 投诉/报修说明 (an empty JSON body) */
    @POST("/estate/app/estateComplain/getComplainTypes")
    Observable<BaseObjResp<String>> getComplainTypes(@Body RequestBody body);
}
