/*
 * Defines view callbacks for reporting: showing the fetched report types and confirming a
 * submission.
 */
package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ReportTypeResult;

import java.util.List;

public interface ReportView extends IView {
    void showReportTypes(List<ReportTypeResult> reportTypes);

    void onReportSubmitted(); // 举报提交成功

}
