/*
 * Declares the report model: one call fetches report types and one submits a ReportRequest. Each
 * returns an RxJava Observable of the raw BaseObjResp wrapper, so callers unwrap the data
 * themselves.
 */
package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.ReportRequest;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ReportTypeResult;

import io.reactivex.Observable;

import java.util.List;

public interface IReportModel extends IModel {
    /**
     * 获取举报类型
     *
     * @return
     */
    Observable<BaseObjResp<List<ReportTypeResult>>> getReportTypes();

    /**
     * 提交举报
     *
     * @return
     */
    Observable<BaseObjResp<Object>> submitReport(ReportRequest reportRequest);
}
