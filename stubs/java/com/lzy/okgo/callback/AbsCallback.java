/*
 * Stand-in for OkGo's AbsCallback (not served; see com.lzy.okgo.OkGo): an error is only logged.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: " + response.code(), response.getException());
    }
}
