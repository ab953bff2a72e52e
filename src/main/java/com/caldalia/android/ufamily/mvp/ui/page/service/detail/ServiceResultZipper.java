package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

import j.a.a0.c;

import java.util.List;

/**
 * Stateless, so a single shared INSTANCE serves every load.
 */
public final class ServiceResultZipper implements c {
    public static final ServiceResultZipper INSTANCE = new ServiceResultZipper();

    private ServiceResultZipper() {
    }

    @Override
    public final Object a(Object originObj, Object paramObj) throws Exception {
        ServiceResult t1 = (ServiceResult) originObj;
        t1.setServiceParamList(((List) paramObj));

        return t1;
    }
}
