package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * One reason a note can be reported for (GET /estate/app/userNoteReport/listType): a dictionary
 * entry whose id is sent back with the report and whose dicValue is the label shown.
 */
public class ReportTypeResult extends BaseBean {
    private int id;
    private String dicValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }
}
