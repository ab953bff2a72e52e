package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.FavMainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;

import java.util.List;

/**
 * A screen of FavShopPresenter: the shop's first page (hot list and categories), a further page of
 * hot products, and the shop orders.
 */
public interface FavShopView extends IView {
    void showFavMain(FavMainResult result);

    void showHotShops(ShopListResp<ShopHotResult> hotShops);

    void showOrders(List<OrderResult> orders);
}
