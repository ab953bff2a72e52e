/*
 * Holds the text of a comment and the id of the dynamic it belongs to. dynamicId is a boxed
 * Integer, so it is null until set and unboxing it before then throws.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class CommentParams extends BaseParam {

    /**
     * commentContent : 评论内容
     * dynamicId : 动态id
     */
    private String commentContent;
    private Integer dynamicId;

    public String getCommentContent() {
        return commentContent;
    }

    public Integer getDynamicId() {
        return dynamicId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setDynamicId(Integer dynamicId) {
        this.dynamicId = dynamicId;
    }
}
