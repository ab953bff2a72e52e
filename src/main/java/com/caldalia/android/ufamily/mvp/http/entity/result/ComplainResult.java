/*
 * Holds one complaint record: when it was made, its text and any reply, a cover, image, video and
 * voice reference, plus a numeric id, handling status and type. Every accessor passes its field
 * through unchanged with no defaults, so any field reads null until its setter runs. Nothing here
 * maps the status or type codes to text; callers decide what the numbers mean.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ComplainResult extends BaseBean {

    /**
     * 投诉时间
     */
    private String complainTime;
    /**
     * 投诉内容
     */
    private String content;
    /**
     * 回复内容
     */
    private String contentReply;
    /**
     * 封面
     */
    private String coverUrl;
    /**
     * 投诉ID
     */
    private Integer id;
    /**
     * 图片
     */
    private String img;
    /**
     * 投诉处理状态
     */
    private Integer status;
    /**
     * 投诉类型
     */
    private Integer type;
    /**
     * 视频
     */
    private String video;
    /**
     * 投诉音频
     */
    private String voice;

    public String getComplainTime() {
        return complainTime;
    }

    public String getContent() {
        return content;
    }

    public String getContentReply() {
        return contentReply;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Boxed Integer: returns null when unset, and auto-unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * No null default here, unlike the counters in DynamicResult, so check for null before
     * comparing with an int.
     */
    public Integer getStatus() {
        return status;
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

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentReply(String contentReply) {
        this.contentReply = contentReply;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
