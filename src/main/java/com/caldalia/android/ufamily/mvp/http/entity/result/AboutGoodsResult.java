/*
 * Holds one entry's author, content, media and follow fields, read back through getters that
 * mostly return the raw values, null included. Only the concern value is normalized: its getter
 * turns null into 0, and the boolean check builds on that getter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class AboutGoodsResult extends BaseBean {
    private String headImg;
    private Integer userId;
    private String nickname;
    private String time;
    private String dynamicContent;
    private Integer dynamicId;
    private String video;
    private String replyContent;
    /**
     * Stored as a nullable Integer, so an absent value differs from zero in the field, but the
     * getter hides that difference.
     */
    private Integer concern;
    private String images;

    public Integer getConcern() {
        // The int 0 and the Integer unify to int, so a null field yields 0 instead of throwing,
        // and a stored 5 comes back as 5.
        return concern == null ? 0 : concern;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public Integer getDynamicId() {
        return dynamicId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImages() {
        return images;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTime() {
        return time;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public boolean isConcern() {
        // Goes through the getter rather than the field, so a null concern compares as 0 and gives
        // false. Only exactly 1 gives true, so a value of 2 also reads as false.
        return getConcern() == 1;
    }

    public void setConcern(Integer concern) {
        this.concern = concern;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setDynamicId(Integer dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
