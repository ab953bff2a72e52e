/*
 * Stand-in for OkGo's StringCallback (not served; see com.lzy.okgo.OkGo): the answer's body as a string.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
