/*
 * Holds one comment with its author, text, time and a reply count, plus a list of nested entries
 * of the same type, so a comment and its replies share one shape. The second group of fields
 * matches the reply fields of CommentReply, which lets a nested entry carry sender, recipient and
 * reply data. Only the reply count has a null default; the list and every other value come back as
 * stored.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class CommentResult extends BaseBean {

    private String headImg;
    private String nickname;
    private Integer replyNum;
    private String createTime;
    private String commentContent;
    private Integer id;
    /**
     * Self-typed, so each nested entry can hold its own replyList, and nothing here limits the
     * depth.
     */
    private List<CommentResult> replyList;
    private Integer dynamicId;

    /**
     * These fields repeat those of CommentReply with the same names and types, so reply data fits
     * this class too. They stay null until set.
     */
    private Integer replyId;
    private Integer toUid;
    private Integer commentatorId;
    private String updateTime;
    private Integer replyType;
    private Integer fromUid;
    private String toNickname;
    private String fromNickname;

    public String getCommentContent() {
        return commentContent;
    }

    public Integer getCommentatorId() {
        return commentatorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDynamicId() {
        return dynamicId;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public Integer getFromUid() {
        return fromUid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public List<CommentResult> getReplyList() {
        // Returns the stored list itself, not a copy, and returns null when no list was set, so
        // callers should check before iterating.
        return replyList;
    }

    public Integer getReplyNum() {
        // A null count becomes 0. The count is a separate field from replyList, so it need not
        // equal the list's size; a count of 10 can sit beside a list of 3.
        return replyNum == null ? 0 : replyNum;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicId(Integer dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromUid(Integer fromUid) {
        this.fromUid = fromUid;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public void setReplyList(List<CommentResult> replyList) {
        this.replyList = replyList;
    }

    public void setReplyNum(Integer replyNum) {
        this.replyNum = replyNum;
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
