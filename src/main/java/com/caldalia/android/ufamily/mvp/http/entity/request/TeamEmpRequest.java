/*
 * Holds one paged query keyed by empId, with pageNum and pageSize set together in the constructor
 * and each adjustable through its own setter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class TeamEmpRequest extends BaseBean {


    /**
     * empId : 0
     * pageNum : 0
     * pageSize : 0
     */

    private int empId;
    /**
     * The constructor does no range checks, so zero or negative page values pass through
     * unchanged; the keys above show 0 for both.
     */
    private int pageNum;
    private int pageSize;

    public TeamEmpRequest(int empId, int pageNum, int pageSize) {
        this.empId = empId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getEmpId() {
        return empId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
