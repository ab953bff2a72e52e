/*
 * Holds one report reason as an id and a label, each with a getter and setter. The id is boxed, so
 * it stays null when the answer leaves it out.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * One reason a post can be reported for (GET /social/app/userDynamicReport/listReportType).
 */
public class DynamicReportTypeResult extends BaseBean {
    private Integer id;
    private String label;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
