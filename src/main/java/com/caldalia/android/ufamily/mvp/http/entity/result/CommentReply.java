/*
 * Holds one reply: its text, its update time, a reply type, and both ends of the exchange, each as
 * a user id plus a nickname for the sender and the recipient. It also keeps its own id, a reply id
 * and a commentator id. No getter applies a default, so every Integer may come back null and must
 * be checked before unboxing.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommentReply extends BaseBean {

    /**
     * Kept separate from id below; this class does not relate the two.
     */
    private Integer replyId;
    private Integer toUid;
    private Integer commentatorId;
    private Integer id;
    private String commentContent;
    private String updateTime;
    private Integer replyType;
    /**
     * Pairs with fromNickname, as toUid pairs with toNickname. Setting one field of a pair does
     * not update the other.
     */
    private Integer fromUid;
    private String toNickname;
    private String fromNickname;

    public String getCommentContent() {
        return commentContent;
    }

    public Integer getCommentatorId() {
        return commentatorId;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public Integer getFromUid() {
        return fromUid;
    }

    public Integer getId() {
        return id;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public Integer getReplyType() {
        return replyType;
    }

    public String getToNickname() {
        return toNickname;
    }

    public Integer getToUid() {
        return toUid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentatorId(Integer commentatorId) {
        this.commentatorId = commentatorId;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromUid(Integer fromUid) {
        this.fromUid = fromUid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(Integer replyType) {
        this.replyType = replyType;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToUid(Integer toUid) {
        this.toUid = toUid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
