/*
 * Represents a selectable complaint type with an id, a display name and a selection flag. The flag
 * starts as false and changes only through setSelected.
 */
package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ComplainType extends BaseBean {

    /**
     * Leaves id at 0, typeName null and the flag false until the setters are called.
     */
    public ComplainType() {
    }

    /**
     * Sets only the id and name, so a type built here always starts unselected.
     */
    public ComplainType(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    private int id;
    private String typeName;
    private boolean isSelected;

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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
