/*
 * Stand-in for OkGo's request callback (not served; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Turns the raw answer into the result; runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
