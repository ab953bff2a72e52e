/*
 * Holds one community article as the list returns it: its id, title, thumbnail address, publisher
 * and creation time, each with a getter and setter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * One community article (news) of GET /estate/app/committee/communityArticleList.
 */
public class CommunityNewResult extends BaseBean {
    /**
     * Boxed, so an article without an id leaves it null, and unboxing it into an int would then
     * throw.
     */
    private Integer id;
    private String articleTitle;
    private String thumbnail;
    private String publisher;
    /**
     * Kept as the string the server sends; no date parsing happens here.
     */
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
