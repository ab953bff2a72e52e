/*
 * Gives the router the app's two interceptor classes keyed by priority, 3 and 7; one key holds one
 * class, so a new interceptor needs an unused number.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.caldalia.android.ufamily.router.interceptor.DoubleClickInterceptor;
import com.caldalia.android.ufamily.router.interceptor.PriorityThreeInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(3, PriorityThreeInterceptor.class);
    interceptors.put(7, DoubleClickInterceptor.class);
  }
}
