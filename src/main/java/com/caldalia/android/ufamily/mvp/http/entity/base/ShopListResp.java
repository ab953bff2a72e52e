package com.caldalia.android.ufamily.mvp.http.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list in the shop's answers (errno/errmsg style): its items and the count of pages.
 */
public class ShopListResp<T> implements Serializable {
    private List<T> list;
    private int pages;

    public List<T> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
