/*
 * Holds one complaint type as an id and a type name, plus a selected flag that is not among the
 * keys listed below.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ComplainType extends BaseBean {

    //        "id":1,
    //        "typeName":"物业问题"

    private boolean isSelected;

    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter drops the is prefix, so the pair is setSelected and isSelected; the flag starts
     * false in both constructors.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ComplainType(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    /**
     * The no-argument constructor leaves id at 0 and typeName null.
     */
    public ComplainType() {

    }
}
