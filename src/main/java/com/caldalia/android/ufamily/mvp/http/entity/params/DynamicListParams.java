/*
 * Holds the optional filters and paging values of a post-list query as boxed Integer and String
 * fields with plain getters and setters, so any field never set stays null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * Query of a dynamic (post) list: GET /social/app/dynamicDetail/page. Pages by startId (the last
 * dynamic id already shown, 0 for the first page) or by page; every field left null is not sent.
 */
public class DynamicListParams extends BaseBean {
    /**
     * startId and page are independent fields: setting one never clears the other.
     */
    private Integer startId;
    private Integer page;
    private Integer pageSize;
    /**
     * topicId and topicTitle are kept apart, and neither setter touches the other.
     */
    private Integer topicId;
    private String topicTitle;
    /**
     * A flag kept as Integer, not boolean, so that unset stays null instead of reading as false.
     */
    private Integer isHot;
    private Integer type;
    private Integer userId;

    public Integer getStartId() {
        return startId;
    }

    public void setStartId(Integer startId) {
        this.startId = startId;
    }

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

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
