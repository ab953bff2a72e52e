/*
 * Holds one comment record: its text and time string, ints for its own id, the commenter, the note
 * and replyId, plus the commenter's headImg and nickName nested in CommentatorUserInfo.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CircleCardCommentResult extends BaseBean {

    /**
     * comment : string
     * commentatorId : 0
     * commentatorUserInfo : {"headImg":"string","nickName":"string"}
     * createTime : string
     * id : 0
     * noteId : 0
     * replyId : 0
     */

    private String comment;
    private int commentatorId;
    /**
     * A nested object rather than flat fields; it is null until set, so a caller reading headImg
     * or nickName through it needs it filled first.
     */
    private CommentatorUserInfo commentatorUserInfo;
    /**
     * The time is kept as a raw string; this class does no parsing or formatting.
     */
    private String createTime;
    private int id;
    private int noteId;
    /**
     * This is an int, so an absent value reads as 0, which the key list above shows as well.
     */
    private int replyId;

    public String getComment() {
        return comment;
    }

    public int getCommentatorId() {
        return commentatorId;
    }

    public CommentatorUserInfo getCommentatorUserInfo() {
        return commentatorUserInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getNoteId() {
        return noteId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentatorId(int commentatorId) {
        this.commentatorId = commentatorId;
    }

    public void setCommentatorUserInfo(CommentatorUserInfo commentatorUserInfo) {
        this.commentatorUserInfo = commentatorUserInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * A non-static inner class, so code that creates one needs an enclosing
     * CircleCardCommentResult instance (outer.new CommentatorUserInfo()).
     */
    public class CommentatorUserInfo extends BaseBean {
        /**
         * headImg : string
         * nickName : string
         */

        private String headImg;
        private String nickName;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
