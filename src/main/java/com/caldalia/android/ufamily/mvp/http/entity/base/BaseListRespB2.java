package com.caldalia.android.ufamily.mvp.http.entity.base;

public class BaseListRespB2<T> extends ShopApiResp<ListRespB2<T>> {

    /**
     * Same shape as BaseListResp, but its parent keeps errno as a String.
     */
    private ListRespB2<T> data;

    public void setData(ListRespB2<T> data) {
        this.data = data;
    }

    @Override
    public ListRespB2<T> getData() {
        return data;
    }
}
