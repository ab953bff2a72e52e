/*
 * Holds one topic record as a bean extending BaseBean. Each setter stores its value, and each
 * getter returns it without conversion. The only exception is getJoinTopicNum, which turns a
 * missing count into 0. The other Integer fields are boxed, so they can be null when never set,
 * and their getters pass that null to callers. The two time fields are kept as unparsed strings.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class TopicResult extends BaseBean {

    private Integer id;
    private String topicTitle;
    private String topicImg;
    private String topicDetail;
    private String topicGroupId;
    /**
     * Times stay as the raw strings that were set, so any parsing or formatting is up to the
     * caller.
     */
    private String createTime;
    private String updateTime;
    private Integer userId;
    /**
     * This is a boxed Integer with no boolean helper, so callers compare the number themselves and
     * must handle null.
     */
    private Integer isTop;
    private Integer joinTopicNum;
    /**
     * The getter and setter hand over this same list reference, so changes a caller makes to the
     * returned list show up in this bean.
     */
    private List<String> headList;

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getHeadList() {
        return headList;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsTop() {
        return isTop;
    }

    /**
     * Returns 0 when the count was never set or was set to null, so callers can unbox it or do
     * arithmetic without a null check. For example, an absent value reads as 0, and a stored 12
     * reads as 12.
     */
    public Integer getJoinTopicNum() {
        if (joinTopicNum == null) {
            return 0;
        }
        return joinTopicNum;
    }

    public String getTopicDetail() {
        return topicDetail;
    }

    public String getTopicGroupId() {
        return topicGroupId;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    /**
     * Null is accepted and stored, and getJoinTopicNum then reports it as 0.
     */
    public void setJoinTopicNum(Integer joinTopicNum) {
        this.joinTopicNum = joinTopicNum;
    }

    public void setTopicDetail(String topicDetail) {
        this.topicDetail = topicDetail;
    }

    public void setTopicGroupId(String topicGroupId) {
        this.topicGroupId = topicGroupId;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
