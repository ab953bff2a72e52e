/*
 * Holds the four values of a comment reply in a BaseParam subclass, each set on its own and null
 * until then. The three ids are boxed Integers, so unboxing an unset one into an int throws
 * NullPointerException.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

/**
 * 评论回复参数
 */
public class CommentReplyParams extends BaseParam {

    /**
     * 回复内容
     */
    private String commentContent;
    /**
     * 回复的关联id
     */
    private Integer replyId;
    /**
     * 回复的关联类型
     */
    private Integer replyType;
    /**
     * 回复目标uid
     */
    private Integer toUid;

    public String getCommentContent() {
        return commentContent;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public Integer getReplyType() {
        return replyType;
    }

    public Integer getToUid() {
        return toUid;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(Integer replyType) {
        this.replyType = replyType;
    }

    public void setToUid(Integer toUid) {
        this.toUid = toUid;
    }
}
