package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * The server's newest version of the app; versionId is null when the version in use is the newest.
 */
public class VersionUpdateResult extends BaseBean {
    private Integer versionId;
    private String versionNo;
    private String content;
    private String downloadUrl;

    public Integer getVersionId() {
        return versionId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
