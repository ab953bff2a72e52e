/*
 * Holds one notice with a title, note text, creation time, an estate name and an id. Each getter
 * returns the value exactly as stored, and any of them can be null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommunityNoticeResult extends BaseBean {
    /**
     * Kept as a string, so no date parsing or validation happens here.
     */
    private String createTime;
    /**
     * Nullable Integer with no default, so unboxing getId() throws NullPointerException when the
     * id was never set.
     */
    private Integer id;
    private String note;
    private String estateName;
    private String title;

    public String getCreateTime() {
        return createTime;
    }

    public String getEstateName() {
        return estateName;
    }

    public Integer getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
