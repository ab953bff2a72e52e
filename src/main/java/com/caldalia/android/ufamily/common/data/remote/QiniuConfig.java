package com.caldalia.android.ufamily.common.data.remote;

import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

import java.net.URI;

/**
 * Interface fields are static and final, read once on first use. Uploads go to the zone's host:
 * the app's API server (the setting AppUrls.apiUrl(), where the stand-in server serves Qiniu's form
 * upload), since Qiniu's cloud can't be had.
 */
public interface QiniuConfig {
    String baseUrl = AppUrls.apiUrl();
    String cdnUrl = AppUrls.cloudUrl();
    Zone uploadZone = new FixedZone(new String[]{URI.create(AppUrls.apiUrl()).getAuthority()});
    /** Whether uploads use https: as the API server's address says. */
    boolean useHttps = "https".equals(URI.create(AppUrls.apiUrl()).getScheme());

}
