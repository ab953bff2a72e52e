/*
 * Holds one activity's details, enrollment counters and state, mostly as nullable wrappers and
 * strings returned unchanged. The fee, join count and status getters replace null with 0. Two
 * derived views build on those values: a text label from the status and a joined flag from the
 * join field. Callers that unbox the other Integer getters, such as the quota or the ids, must
 * handle null themselves.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ActiveResult extends BaseBean {
    private Integer status;
    private Integer publisherId;
    private String contactNumber;
    private String activityAddress;
    private String activityEndTime;
    private Integer id;
    /**
     * Nullable Double; the getter reports an absent fee as 0.0.
     */
    private Double enrollFee;
    private String updateTime;
    private Integer publisherType;
    private String contacts;
    private Integer communityId;
    private Integer joinNum;
    private String activityImg;
    private String createTime;
    private String activityTitle;
    private String enrollDeadline;
    private String activityDetails;
    private String activityStartTime;
    private Integer enrollQuota;
    private Integer joinActive;
    private String cityCode;

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getActivityDetails() {
        return activityDetails;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnrollDeadline() {
        return enrollDeadline;
    }

    public Double getEnrollFee() {
        // The int literal and the Double promote to double, so a null fee becomes 0.0 and a fee of
        // 12.5 comes back unchanged.
        return enrollFee == null ? 0 : enrollFee;
    }

    public Integer getEnrollQuota() {
        // Returned raw, so an absent quota is null, not 0, unlike the join count.
        return enrollQuota;
    }

    public Integer getId() {
        return id;
    }

    public Integer getJoinActive() {
        // Returns the raw value, which may be null; isJoined gives a check that tolerates null.
        return joinActive;
    }

    public Integer getJoinNum() {
        // A missing count reads as 0, so the result can be unboxed without a null check.
        return joinNum == null ? 0 : joinNum;
    }

    public Integer getPublisherId() {
        return publisherId;
    }

    public Integer getPublisherType() {
        return publisherType;
    }

    public Integer getStatus() {
        // Defaulting to 0 lets getStatusStr compare with == against int literals without unboxing
        // a null.
        return status == null ? 0 : status;
    }

    /**
     * 3: 已结束, 2: 活动中, 其他: 活动报名中
     */
    public String getStatusStr() {
        // Each branch calls getStatus again rather than caching the value. With a null status both
        // comparisons see 0, so the method falls through to the last label. Status 2 skips the
        // first test and matches the second.
        if (getStatus() == 3) {
            return "已结束";
        } else if (getStatus() == 2) {
            return "活动中";
        } else {
            return "活动报名中";
        }
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isJoined() {
        // The null check runs first because comparing a null Integer with 1 would unbox it and
        // throw NullPointerException. A joinActive of 0 and a null joinActive both give false.
        return joinActive != null && joinActive == 1;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityDetails(String activityDetails) {
        this.activityDetails = activityDetails;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnrollDeadline(String enrollDeadline) {
        this.enrollDeadline = enrollDeadline;
    }

    public void setEnrollFee(Double enrollFee) {
        this.enrollFee = enrollFee;
    }

    public void setEnrollQuota(Integer enrollQuota) {
        this.enrollQuota = enrollQuota;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJoinActive(Integer joinActive) {
        this.joinActive = joinActive;
    }

    public void setJoinNum(Integer joinNum) {
        this.joinNum = joinNum;
    }

    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherType(Integer publisherType) {
        this.publisherType = publisherType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
