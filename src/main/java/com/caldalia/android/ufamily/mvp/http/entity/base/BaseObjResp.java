package com.caldalia.android.ufamily.mvp.http.entity.base;

/**
 * An answer whose data is one object.
 */
public class BaseObjResp<T> extends ApiResp<T> {
    private T data;

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public T getData() {
        return data;
    }
}
