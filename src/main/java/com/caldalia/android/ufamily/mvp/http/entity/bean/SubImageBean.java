/*
 * Image entry holding a relative imgUrl and a type, with two getters that build a full address by
 * putting a different base in front of imgUrl.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.common.data.remote.QiniuConfig;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class SubImageBean extends BaseBean{
    private String imgUrl;
    private String type;

    /**
     * Joins a fixed host string to imgUrl; if imgUrl is null, the result ends in the text null.
     */
    public String getFaceUrl() {
        return "http://images.example/" + imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Uses QiniuConfig.cdnUrl as the base, so the result follows any change to that value.
     */
    public String getNormalUrl() {
        return QiniuConfig.cdnUrl + imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
