package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A tag a rating of a service-team member may carry; selected is the screen's own state.
 */
public class TeamTagResult extends BaseBean {
    private int id;
    private String tagName;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
