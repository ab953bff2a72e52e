package com.caldalia.android.ufamily.rx;

import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.mvp.http.entity.base.ApiResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopApiResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableTransformer;

/**
 * 统一的RxJava转换器
 */
public class RxTransformers {

    /**
     * 请求结构 code==0 取data
     */
    public static <T> ObservableTransformer<ApiResp<T>, T> extractData() {
        // A non-zero code becomes an ApiException carrying that code and message, emitted as a
        // stream error. The data of a failed response is never passed on.
        return upstream -> upstream.map(resp -> {
            int code = resp.getCode();
            if (code != 0) {
                throw new ApiException(code, resp.getMsg());
            }
            return resp.getData();
        });
    }

    /**
     * 请求结构 code==0 返回真实code
     */
    public static ObservableTransformer<ApiResp, Integer> checkCode() {
        // For calls that only need success or failure. On success the emitted value is always 0,
        // because every other code has already thrown.
        return upstream -> upstream.map(resp -> {
            int code = resp.getCode();
            if (code != 0) {
                throw new ApiException(code, resp.getMsg());
            }
            return code;
        });
    }

    /**
     * The native shop's errno/errmsg answers, unwrapped as extractData does: errno "0" passes the
     * data on, any other becomes an ApiException with that errno (-1 when it is not a number) and
     * errmsg.
     */
    public static <T> ObservableTransformer<ShopApiResp<T>, T> handleShopResult() {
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

    /**
     * 通用线程调度转换器，后台线程订阅 -> 主线程观察
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Upstream work runs on Schedulers.io() and results arrive on the Android main thread, so
        // observers may update views directly.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
