package com.caldalia.android.ufamily.core.model.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The community's satisfaction survey (the repair calls are EstateService's). The paths follow the
 * estate module's others (/estate/app/...).
 * Error codes: 622 no survey to fill in, 623 already answered, 624 no house added.
 */
public interface RepairsApiService {
    /** 满意度调查问卷 */
    @GET("/estate/app/estateSurvey/getSurvey/{communityId}")
    Observable<BaseObjResp<StatisfactionSuerveyResult>> getSurveyResult(@Path("communityId") int communityId);

    /** 提交调查问卷 (SurveyResultRequest: surveyResults) */
    @POST("/estate/app/estateSurvey/submit")
    Observable<BaseObjResp<Object>> submitSurvey(@Body RequestBody body);
}
