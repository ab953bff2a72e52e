/*
 * Turns a service entry into a group: it keeps its own id, name and label and adds an int type and
 * a list of child ServiceResult entries.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import java.util.List;

public class ServiceGroupResult extends ServiceResult {

    private int type;
    List<ServiceResult> children;


    /**
     * Returns the list itself, so changes to it show in the group; it is null until set.
     */
    public List<ServiceResult> getChildren() {
        return children;
    }

    public int getType() {
        return type;
    }

    public void setChildren(List<ServiceResult> children) {
        this.children = children;
    }

    public void setType(int type) {
        this.type = type;
    }
}
