/*
 * Holds one group entry: a numeric id, an image, a title, a detail text and a separate string
 * group id. Each getter returns the value exactly as stored, with no defaults, so any of them can
 * be null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ChatSearchGroupResult extends BaseBean {
    /**
     * Numeric id, distinct from topicGroupId below, which is a String. This class does not derive
     * either value from the other.
     */
    private Integer id;
    private String topicImg;
    private String topicTitle;
    private String topicDetail;
    private String topicGroupId;

    public Integer getId() {
        return id;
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

    public void setId(Integer id) {
        this.id = id;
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
}
