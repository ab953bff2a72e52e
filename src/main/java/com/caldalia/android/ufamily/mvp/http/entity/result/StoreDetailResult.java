package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A store's detail (StorePresenter.loadStoreDetail).
 */
public class StoreDetailResult extends BaseBean {
}
