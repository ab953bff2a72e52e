/*
 * Reroutes OkHttp requests by their url_name header, which is always stripped before sending. For
 * the value shop, the URL takes the mall API's host and port but keeps its scheme, path and query.
 * Any other value keeps the original URL, and requests without the header pass through unchanged.
 */
package com.caldalia.android.ufamily.interceptor;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.app.constant.AppUrls;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlNameInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl oldHttpUrl = original.url();
        Request.Builder builder = original.newBuilder();
        // Only the first url_name value is read, but removeHeader drops every header of that name.
        List<String> headers = original.headers("url_name");
        if (headers != null && headers.size() > 0) {
            builder.removeHeader("url_name");
            String url_name = headers.get(0);
            HttpUrl newBaseUrl;
            if ("shop".equals(url_name)) {
                newBaseUrl = HttpUrl.get(AppUrls.mallApiUrl());
            } else {
                // Reusing the old URL still sends the rebuilt request, so the url_name header
                // never reaches the server.
                newBaseUrl = oldHttpUrl;
            }
            // Keep the original path and query, take host and port from the chosen base URL
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            LogUtils.d("url------------------>" + newFullUrl.toString());
            return chain.proceed(builder.url(newFullUrl).build());
        } else {
            return chain.proceed(original);
        }
    }

}
