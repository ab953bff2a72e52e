/*
 * Holds a title, a description and an int image id for one banner entry. imgId is a primitive, so
 * an unset bean reports 0 rather than null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

public class LoginBannerBean {

    private String title;
    private String desc;
    private int imgId;

    public String getDesc() {
        return desc;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
