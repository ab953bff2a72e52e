/*
 * Stand-in for OkGo's request builder (not served; see com.lzy.okgo.OkGo): headers, a tag, and parameters
 * sent in the query string (GET, DELETE) or as a form body (POST, PUT), as OkGo does.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class Request<T> {
    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void execute(Callback<T> callback) {
        // Only this request's own headers and parameters are sent; OkGo also adds the common
        // headers and parameters registered on its shared instance.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if ("GET".equals(method) || "DELETE".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build()).method(method, null);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            builder.url(url).method(method, form.build());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        // This stub calls no onStart before the request and no onFinish after the answer, unlike
        // OkGo, whose callbacks hear both on the main thread.
        OkGo.client().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Response<T> response = Response.error(-1, e);
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        response = Response.error(raw.code(), new IOException("HTTP " + raw.code()));
                    } else {
                        response = Response.success(raw.code(), callback.convertResponse(raw));
                    }
                } catch (Throwable e) {
                    response = Response.error(raw.code(), e);
                } finally {
                    raw.close();
                }
                Response<T> answer = response;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (answer.isSuccessful()) {
                        callback.onSuccess(answer);
                    } else {
                        callback.onError(answer);
                    }
                });
            }
        });
    }
}
