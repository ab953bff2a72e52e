/*
 * Identity function for RxJava flatMap: apply returns the Observable it is given. Flattening
 * Observable.just(source) through it therefore yields exactly the items and errors that source
 * emits.
 */
package com.caldalia.android.ufamily.mvp.model

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object IdentityAddressMapper : Function<Observable<BaseObjResp<List<MyAddressResult>>>, Observable<BaseObjResp<List<MyAddressResult>>>> {

    override fun apply(baseObjResp: Observable<BaseObjResp<List<MyAddressResult>>>): Observable<BaseObjResp<List<MyAddressResult>>> {
        return baseObjResp
    }
}
