package com.caldalia.android.ufamily.common.data.remote;

import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

/**
 * Interface fields are static and final, read once on first use.
 */
public interface QiniuConfig {
    String baseUrl = AppUrls.apiUrl();
    String cdnUrl = AppUrls.cloudUrl();
    Zone uploadZone = FixedZone.zone0;

}
