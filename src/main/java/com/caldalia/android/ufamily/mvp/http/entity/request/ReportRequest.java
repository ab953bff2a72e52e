/*
 * Carries a noteId and a reportTypeId on top of BaseBean. Both are ints that default to zero and
 * are written through setters after the default constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ReportRequest extends BaseBean {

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
