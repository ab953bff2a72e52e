/*
 * Holds a page number and a storeemployeeId, both ints, on top of BaseBean. Unlike the
 * Serializable requests that start pageNum at 1, this one keeps it at zero until setPageNum runs.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class StaffCommentRequest extends BaseBean {

    private int pageNum;
    private int storeemployeeId;

    public int getPageNum() {
        return pageNum;
    }

    public int getStoreemployeeId() {
        return storeemployeeId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setStoreemployeeId(int storeemployeeId) {
        this.storeemployeeId = storeemployeeId;
    }
}
