package com.caldalia.android.ufamily.mvp.model

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.result.MyDeviceListResult
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Identity function for flatMap. It returns the given Observable itself, so flatMap emits exactly
 * the inner request's items and errors.
 */
internal object MyDeviceListMapper : Function<Observable<BaseObjResp<MyDeviceListResult>>, Observable<BaseObjResp<MyDeviceListResult>>> {

    override fun apply(o: Observable<BaseObjResp<MyDeviceListResult>>): Observable<BaseObjResp<MyDeviceListResult>> {
        return o.passThrough()
    }

    private fun Observable<BaseObjResp<MyDeviceListResult>>.passThrough(): Observable<BaseObjResp<MyDeviceListResult>> {
        return this
    }

}
