/*
 * Holds a comment string, a commentatorId string and a noteId int on top of BaseBean. Only the
 * default constructor exists, so all three arrive through setters; the strings stay null and
 * noteId zero until then.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

//评论他人
public class CommentOtherRequest extends BaseBean {
    private String comment;
    /**
     * Typed as a String while noteId is an int, so callers pass this id as text.
     */
    private String commentatorId;
    private int noteId;

    public String getComment() {
        return comment;
    }

    public String getCommentatorId() {
        return commentatorId;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentatorId(String commentatorId) {
        this.commentatorId = commentatorId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }
}
