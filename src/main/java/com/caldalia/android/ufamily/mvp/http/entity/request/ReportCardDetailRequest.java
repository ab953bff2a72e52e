/*
 * Holds a noteId and a reportTypeId as ints on top of BaseBean, set only through setters and zero
 * until then. Its members match ReportRequest field for field.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ReportCardDetailRequest extends BaseBean {

    private int noteId;
    private int reportTypeId;

    public int getNoteId() {
        return noteId;
    }

    public int getReportTypeId() {
        return reportTypeId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setReportTypeId(int reportTypeId) {
        this.reportTypeId = reportTypeId;
    }
}
