package com.caldalia.android.ufamily.common.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreListResult;

import java.util.List;

/**
 * A screen of StorePresenter: a store's detail and a page of stores.
 */
public interface StoreView extends IView {
    void showStoreDetail(StoreDetailResult result);

    void showStores(List<StoreListResult> stores);
}
