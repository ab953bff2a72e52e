package com.caldalia.android.ufamily.core.http.api.service;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.VersionUpdateResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app-version endpoint: the newest version of this app type, given the version in use.
 */
public interface MainService {
    @POST("/admin/app/appVersion/checkVersion")
    Observable<BaseObjResp<VersionUpdateResult>> checkVersionUpdate(@Body RequestBody body);
}
