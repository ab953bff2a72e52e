package com.caldalia.android.ufamily.mvp.http.entity.base;

/**
 * A shop answer (errno/errmsg style) whose data is one object.
 */
public class ShopBaseObjResp<T> extends ShopApiResp<T> {
    private T data;

    @Override
    public T getData() {
        return data;
    }
}
