/*
 * Runs as an ARouter interceptor that stops a navigation when FastClickGuard.isFastClickFor
 * reports a fast click for the route's path, and otherwise lets it continue.
 */
package com.caldalia.android.ufamily.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.utils.FastClickGuard;

@Interceptor(name = "double click interceptor", priority = 7)
public class DoubleClickInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        LogUtils.d("path------------------>" + postcard.getPath());
        if (FastClickGuard.isFastClickFor(postcard.getPath())) {
            LogUtils.e("重复点击，已拦截");
            // Each branch of process calls the callback exactly once, which ARouter needs in order
            // to stop or continue the navigation.
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }
}
