package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;

import j.a.l_2;

import m.f0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The payload is an untyped Object; callers check only the wrapper.
 */
public interface NoteReportApi {
    @POST("/estate/app/userNoteReport/save")
    l_2<BaseObjResp<Object>> saveNoteReport(@Body f0 body);
}
