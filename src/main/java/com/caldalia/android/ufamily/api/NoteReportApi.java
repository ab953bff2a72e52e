/*
 * Declares one Retrofit endpoint that posts a note report.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoteReportApi {
    /**
     * Sends the caller-built body unchanged and reads the response data as a plain Object.
     */
    @POST("/estate/app/userNoteReport/save")
    Observable<BaseObjResp<Object>> saveNoteReport(@Body RequestBody body);
}
