package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A first-level product category of the shop: its id, icon and name.
 */
public class ShopFirstTypeResult extends BaseBean {
    private int id;
    private String iconUrl;
    private String name;

    public int getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
