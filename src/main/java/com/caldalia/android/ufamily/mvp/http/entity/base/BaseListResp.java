/*
 * Wraps a ListResp<T> payload in the ApiResp envelope and keeps that payload in its own data
 * field, which getData returns.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base;

public class BaseListResp<T> extends ApiResp<ListResp<T>> {

    private ListResp<T> data;

    public void setData(ListResp<T> data) {
        this.data = data;
    }

    @Override
    public ListResp<T> getData() {
        return data;
    }
}
