/*
 * Holds one paged query keyed by an empName string rather than a numeric id, with the page number
 * and page size alongside.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class TeamRequest extends BaseBean {


    /**
     * empName :
     * pageNum : 0
     * pageSize : 0
     */
    private String empName;
    private int pageNum;
    private int pageSize;

    /**
     * empName is stored as given, so null and an empty string stay distinct; the key list above
     * shows it empty, and nothing here trims or checks it.
     */
    public TeamRequest(String empName, int pageNum, int pageSize) {
        this.empName = empName;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getEmpName() {
        return empName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
