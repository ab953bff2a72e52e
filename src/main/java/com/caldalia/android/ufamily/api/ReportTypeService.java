/*
 * Declares a single Retrofit endpoint that fetches the report types as a BaseObjResp wrapping a
 * List.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ReportTypeResult;

import java.util.List;

import retrofit2.http.GET;

public interface ReportTypeService {

    /**
     * 获取上报类型
     * @return
     */
    @GET("/estate/app/userNoteReport/listType")
    io.reactivex.Observable<BaseObjResp<List<ReportTypeResult>>> listReportTypes();
}
