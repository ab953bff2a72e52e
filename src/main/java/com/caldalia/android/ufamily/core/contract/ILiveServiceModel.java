/*
 * Declares the single call that loads the home-service types.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;

import java.util.List;

import io.reactivex.Observable;

/**
 * The life services (the home-service types).
 */
public interface ILiveServiceModel extends IModel {
    /**
     * The list arrives whole inside one BaseObjResp, not as a paged BaseListResp.
     */
    Observable<BaseObjResp<List<HomeServiceEntity>>> loadServices();
}
