package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A home service (a dictionary entry: id and name), e.g. 1 secretary, 2 cleaning, 3 babysitter,
 * 4 boutique.
 */
public class HomeServiceEntity extends BaseBean {
    private int id;
    private String dicValue;

    public int getId() {
        return id;
    }

    public String getDicValue() {
        return dicValue;
    }
}
