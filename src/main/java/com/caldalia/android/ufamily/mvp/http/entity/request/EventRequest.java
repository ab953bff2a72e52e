package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * Body of a join or leave request for one activity.
 */
public class EventRequest extends BaseBean {
    private Integer activityId;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }
}
