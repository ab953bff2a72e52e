/*
 * A Serializable request holding a noteId and a pageNum. There is no no-argument constructor, so a
 * noteId is always supplied when an instance is created.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import java.io.Serializable;

public class CircleCardDetailRequest implements Serializable {
    private int noteId;
    private int pageNum;

    /**
     * Leaves pageNum at zero; use the two-argument constructor or setPageNum to give it another
     * value.
     */
    public CircleCardDetailRequest(int noteId) {
        this.noteId = noteId;
    }

    public int getNoteId() {
        return noteId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public CircleCardDetailRequest(int noteId, int pageNum) {
        this.noteId = noteId;
        this.pageNum = pageNum;
    }
}
