/*
 * Holds a status string and a page number on top of BaseBean. Both constructors require the
 * status, so there is no empty form.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class OrderListRequest extends BaseBean {

    private String statusFlag;
    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    /**
     * Leaves pageNum at 0; callers who want another value use the two-argument constructor or
     * setPageNum.
     */
    public OrderListRequest(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public OrderListRequest(String statusFlag, int pageNum) {
        this.statusFlag = statusFlag;
        this.pageNum = pageNum;
    }
}
