package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A product of the shop's hot list: its id, picture, name, price and former price.
 */
public class ShopHotResult extends BaseBean {
    private int id;
    private String picUrl;
    private String name;
    private Double retailPrice;
    private Double counterPrice;

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public Double getRetailPrice() {
        return retailPrice;
    }

    public Double getCounterPrice() {
        return counterPrice;
    }
}
