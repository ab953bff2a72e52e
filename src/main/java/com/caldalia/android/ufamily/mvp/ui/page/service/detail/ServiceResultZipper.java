/*
 * Merges a service result and its option list into one object for the presenter's zip. It writes
 * the list into the first argument and returns that same object.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class ServiceResultZipper implements BiFunction<ServiceResult, List<ServiceResult.ServiceInfo>, ServiceResult> {
    public static final ServiceResultZipper INSTANCE = new ServiceResultZipper();

    private ServiceResultZipper() {
    }

    @Override
    public final ServiceResult apply(ServiceResult originObj, List<ServiceResult.ServiceInfo> paramObj) throws Exception {
        ServiceResult t1 = originObj;
        // The incoming result is changed in place, so the object returned is the one passed in,
        // now holding the option list.
        t1.setServiceParamList(paramObj);

        return t1;
    }
}
