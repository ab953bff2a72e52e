/*
 * Shop response envelope whose payload is a ShopListResp<T>, kept in its own data field and
 * returned by getData.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base;

public class ShopBaseListResp<T> extends ShopApiResp<ShopListResp<T>> {

    private ShopListResp<T> data;

    public void setData(ShopListResp<T> data) {
        this.data = data;
    }

    @Override
    public ShopListResp<T> getData() {
        return data;
    }
}
