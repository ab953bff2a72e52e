/*
 * Carries one banner entry, made of a picture, a target URL and an integer type, through plain
 * getters and setters that neither validate nor supply defaults.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class NewBanner extends BaseBean {

    private String bannerPicture;
    private String bannerUrl;
    /**
     * A primitive int, so a banner whose data never sets it reads as 0 rather than null.
     */
    private int type;

    public String getBannerPicture() {
        return bannerPicture;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getType() {
        return type;
    }

    public void setBannerPicture(String bannerPicture) {
        this.bannerPicture = bannerPicture;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NewBanner{" +
                "bannerPicture='" + bannerPicture + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
