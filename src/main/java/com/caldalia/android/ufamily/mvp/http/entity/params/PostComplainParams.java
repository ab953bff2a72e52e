/*
 * Holds a complaint post: an anonymous flag and a type as Integers, the community id, a complaint
 * time string, text content, and media as image, video, voice and cover URL strings. Each field is
 * independent and null until set. The time is kept as text and never parsed here.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class PostComplainParams extends BaseParam {

    /**
     * anonymous : 是否匿名
     * communityId : 小区id
     * complainTime : 投诉时间
     * content : 投诉内容
     * img : 图片
     * type : 类型
     */
    private Integer anonymous;
    private Integer communityId;
    private String complainTime;
    private String content;
    private String coverUrl;
    private String img;
    /**
     * The type is a bare code with no values defined in this class, so null and unknown codes pass
     * through unchanged.
     */
    private Integer type;
    private String video;
    private String voice;

    public Integer getAnonymous() {
        return anonymous;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getComplainTime() {
        return complainTime;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getImg() {
        return img;
    }

    public Integer getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * anonymous is an Integer rather than a boolean, so the flag travels as a number and may also
     * be null.
     */
    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
