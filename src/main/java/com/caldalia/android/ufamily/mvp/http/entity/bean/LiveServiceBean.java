/*
 * Describes one live-service entry for display: a title, an int image resource id, and an int type
 * code taken from the constants below. Both constructors set the title and image, but only the
 * three-argument one sets the type.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveServiceBean extends BaseBean {
    /**
     * Type codes are not contiguous: they run 1 to 6, then 11 to 13, so code must not assume they
     * can index a dense array.
     */
    public static final int Complaint = 1;
    public static final int Report = 2;
    public static final int Notice = 3;
    public static final int Evaluate = 4;
    public static final int Pay = 5;
    public static final int Park = 6;
    public static final int Renovation = 11;
    public static final int Finance = 12;
    public static final int Insurance = 13;

    /**
     * Source retention means the compiler drops this annotation, so it cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private String titleName;  //标题
    private int resourceId;    //图片资源
    private int type;

    /**
     * The type stays at its default 0, which matches none of the constants above.
     */
    public LiveServiceBean(String titleName, int resourceId) {
        this.titleName = titleName;
        this.resourceId = resourceId;
    }

    public LiveServiceBean(int type, String titleName, int resourceId) {
        this.type = type;
        this.titleName = titleName;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getType() {
        return type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
