package com.caldalia.android.ufamily.mvp.http.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: its items, the count of all items and the count of pages.
 */
public class ListResp<T> implements Serializable {
    private List<T> list;
    private int totalCount;
    private int pages;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPages() {
        return pages;
    }
}
