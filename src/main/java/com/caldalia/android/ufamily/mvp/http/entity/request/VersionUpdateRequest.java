/*
 * Holds the two values sent with a version update query: an app type and a version number string.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class VersionUpdateRequest extends BaseBean {
    /**
     * Starts at 7 unless setAppType changes it; because the type is a boxed Integer, it can also
     * be set to null.
     */
    private Integer appType = 7;
    private String versionNo;

    public Integer getAppType() {
        return appType;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
