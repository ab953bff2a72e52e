/*
 * Holds two integer ids for a report request, filled through setters after the default
 * constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.requestbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ReportRequest extends BaseBean {
    public int getNoteId() {
        return noteId;
    }

    public int getReportTypeId() {
        return reportTypeId;
    }

    /**
     * 动态id
     */

    private int noteId;
    /**
     * 举报类型id
     */

    private int reportTypeId;

    /**
     * Both ids start at zero, so reading one before its setter runs gives zero.
     */
    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setReportTypeId(int reportTypeId) {
        this.reportTypeId = reportTypeId;
    }
}
