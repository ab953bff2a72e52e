/*
 * Declares the shop calls. The hot list and the first-level categories come in the Shop-prefixed
 * wrappers, while deletion, orders and order submission use BaseObjResp.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopBaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopBaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The native shop (ShopModel): hot products by page, first-level categories, shop orders and
 * their refund, and the merchant join form.
 */
public interface IFavShopModel extends IModel {
    /**
     * The page index, page size and id are three separate ints, so their order at the call site
     * matters.
     */
    Observable<ShopBaseListResp<ShopHotResult>> loadShopHotList(int pageIndex, int pageSize, int id);

    Observable<BaseObjResp<Object>> deleteShopItem(int id);

    Observable<BaseObjResp<List<OrderResult>>> loadOrders();

    Observable<ShopBaseObjResp<List<ShopFirstTypeResult>>> loadShopFirstTypes(int appId);

    /**
     * The order goes in as a free-form parameter map rather than a request class.
     */
    Observable<BaseObjResp<Object>> submitShopOrder(Map<String, Object> params);
}
