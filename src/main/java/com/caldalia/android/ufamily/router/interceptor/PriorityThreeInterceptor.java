/*
 * Registered with ARouter through its annotation. process logs each route path and then always
 * calls onContinue, so it never blocks or redirects navigation.
 */
package com.caldalia.android.ufamily.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.LogUtils;

/**
 * The first interceptor of the chain (priority 3): it logs the route and passes it on.
 */
@Interceptor(name = "priority three interceptor", priority = 3)
public class PriorityThreeInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        LogUtils.d("route------------------>" + postcard.getPath());
        // Without this call the interceptor chain would not move on to the next step of
        // navigation.
        callback.onContinue(postcard);
    }
}
