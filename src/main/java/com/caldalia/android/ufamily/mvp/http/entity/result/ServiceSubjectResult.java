/*
 * Pairs an int type id with a display text. The no-argument constructor leaves typeId at 0 and
 * text null, and the two-argument constructor sets both.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ServiceSubjectResult extends BaseBean {

    private int typeId;
    private String text;

    public ServiceSubjectResult() {
    }

    public String getText() {
        return text;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public ServiceSubjectResult(int typeId, String text) {
        this.typeId = typeId;
        this.text = text;
    }
}
