/*
 * Holds the parts of a dynamic post: the text, the image links, an optional topic given by id and
 * title, and a video. The images and video are each a single String, so a caller with several
 * links has to fit them into that one value before calling the setter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

/**
 * 发布动态
 */
public class DynamicPubParams extends BaseParam {

    // 动态内容
    private String dynamicContent;
    // 图片链接
    private String images;
    // 话题id
    private Integer topicId;
    // 话题名称
    private String topicTitle;
    // 视频
    private String video;

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getImages() {
        return images;
    }

    /**
     * Boxed, so a post with no topic can leave it null; the title is stored separately, and
     * nothing here keeps the two in step.
     */
    public Integer getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getVideo() {
        return video;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
