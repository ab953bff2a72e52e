package com.caldalia.android.ufamily.core.net.rx;

import com.caldalia.android.ufamily.mvp.http.entity.base.ApiResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.ApiRespB2;
import com.caldalia.android.ufamily.text.ApiException;

import io.reactivex.ObservableTransformer;

/**
 * The transformers of the native shop's presenter. The code/msg ones are the app's
 * (com.caldalia.android.ufamily.rx.RxTransformers); handleResultB2 unwraps the shop's
 * errno/errmsg answers the same way: errno "0" passes the data on, any other becomes an
 * ApiException with that errno and errmsg.
 */
public class RxTransformers {

    public static <T> ObservableTransformer<ApiResp<T>, T> handleResult() {
        return com.caldalia.android.ufamily.rx.RxTransformers.extractData();
    }

    public static ObservableTransformer<ApiResp, Integer> handleCode() {
        return com.caldalia.android.ufamily.rx.RxTransformers.checkCode();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return com.caldalia.android.ufamily.rx.RxTransformers.applySchedulers();
    }

    public static <T> ObservableTransformer<ApiRespB2<T>, T> handleResultB2() {
        return upstream -> upstream.map(resp -> {
            String errno = resp.getErrno();
            if (!"0".equals(errno)) {
                int code;
                try {
                    code = Integer.parseInt(errno);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                throw new ApiException(code, resp.getErrmsg());
            }
            return resp.getData();
        });
    }
}
