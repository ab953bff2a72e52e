/*
 * A Serializable holder for another user's id and a page number, made with the default constructor
 * and filled through setters.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import java.io.Serializable;

public class CirclePersonFansRequest implements Serializable {
    private int otherUserId;
    /**
     * Starts at 1, not 0, so an instance that never calls setPageNum carries page 1.
     */
    private int pageNum = 1;

    public int getOtherUserId() {
        return otherUserId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
