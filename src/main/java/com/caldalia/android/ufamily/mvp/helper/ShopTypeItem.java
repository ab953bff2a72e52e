package com.caldalia.android.ufamily.mvp.helper;

import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the native shop page (FavShopAdapter): 1 the header, 2 the category strip, 3 the hot
 * grid. The strip and the grid start empty; the page fills them through the adapter.
 */
public class ShopTypeItem implements MultiItemEntity {
    private final int itemType;
    private List<ShopFirstTypeResult> typeList = new ArrayList<>();
    private List<ShopHotResult> hotList = new ArrayList<>();

    public ShopTypeItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<ShopFirstTypeResult> getTypeList() {
        return typeList;
    }

    public List<ShopHotResult> getHotList() {
        return hotList;
    }
}
