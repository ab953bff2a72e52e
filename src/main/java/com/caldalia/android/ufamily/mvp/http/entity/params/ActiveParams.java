package com.caldalia.android.ufamily.mvp.http.entity.params;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * Query of the activity list: GET /social/app/activityDetail/page. pubType is the publisher
 * filter and status the state filter; a filter left null is not sent.
 */
public class ActiveParams extends BaseBean {
    private Integer page;
    private Integer pageSize;
    private Integer pubType;
    private Integer status;
    private Integer type;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPubType() {
        return pubType;
    }

    public void setPubType(Integer pubType) {
        this.pubType = pubType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
