/*
 * Maps a Throwable to display text by checking its type in a fixed order. Anything unmatched,
 * including null, gets the generic fallback message.
 */
package com.caldalia.android.ufamily.observer;

import com.caldalia.android.ufamily.error.UploadException;
import com.caldalia.android.ufamily.text.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's error into the message the user is shown.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static String getMessage(Throwable throwable) {
        if (throwable instanceof ApiException || throwable instanceof ConnectException
                || throwable instanceof UploadException) {
            // For these three types the exception's own message is passed through unchanged, so
            // the result may be null.
            return throwable.getMessage();
        }
        if (throwable instanceof SocketTimeoutException) {
            return "请求超时，请稍后重试";
        }
        if (throwable instanceof UnknownHostException) {
            return "网络异常，请检查网络连接!";
        }
        if (throwable instanceof HttpException) {
            // Adds the HTTP status code, so a 502 reply gives 服务器错误(502).
            return "服务器错误(" + ((HttpException) throwable).code() + ")";
        }
        return "未知错误";
    }
}
