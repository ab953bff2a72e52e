package com.caldalia.android.ufamily.core.model.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The property's service team: its members, one member with comments, rating tags and ratings. Its
 * paths follow the estate module's others (/estate/app/...), and the bodies are the JSON of the
 * team requests.
 */
public interface TeamApiService {
    /** 服务团队成员列表 (TeamRequest: empName, pageNum, pageSize) */
    @POST("/estate/app/estateEmp/page")
    Observable<BaseListResp<TeamResult>> getTeamList(@Body RequestBody body);

    /** 成员详情及评价 (TeamEmpRequest: empId, pageNum, pageSize) */
    @POST("/estate/app/estateEmp/detail")
    Observable<BaseObjResp<TeamEmpResult>> getTeamEmp(@Body RequestBody body);

    /** 评价标签 */
    @GET("/estate/app/estateEmp/tags")
    Observable<BaseObjResp<List<TeamTagResult>>> getTeamTags();

    /** 评价成员 (TeamCommentRequest: empId, content, score, anonymousFlag, commentTagIdList) */
    @POST("/estate/app/estateEmp/comment")
    Observable<BaseObjResp<Object>> submitTeamComment(@Body RequestBody body);
}
